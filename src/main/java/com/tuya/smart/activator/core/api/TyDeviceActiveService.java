package com.tuya.smart.activator.core.api;

import unnamed.Service2;

/** The pairing service ActivatorFacade forwards to. */
public abstract class TyDeviceActiveService extends Service2 implements ITyActivator {
}
