package com.tuya.sdk.ble.core.controller.bean;

/**
 * Settings handed to an ActivatorController; the controllers that ignore it take it empty.
 */
public class ControllerBean {
}
