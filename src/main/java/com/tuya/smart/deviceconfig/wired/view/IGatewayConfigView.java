package com.tuya.smart.deviceconfig.wired.view;

/** The screen where a found wired gateway is chosen for pairing. */
public interface IGatewayConfigView {
}
