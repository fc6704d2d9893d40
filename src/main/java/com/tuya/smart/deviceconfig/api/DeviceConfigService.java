package com.tuya.smart.deviceconfig.api;

import unnamed.Service2;

/** The add-device module as a registered service. */
public abstract class DeviceConfigService extends Service2 {
}
