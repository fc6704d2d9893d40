/*
 * Declares what a custom-panel service extending Service2 must supply; it holds no state and
 * implements no behavior itself.
 */
package com.tuya.smart.panel.custom.service.api;

import unnamed.DeviceCheckHandler;
import unnamed.Service2;

public abstract class AbsCustomPanelService extends unnamed.Service2 {

    /** The custom panels' config was refreshed. */
    public abstract void onConfigRefreshed();

    /** The check to run first when a panel is opened, null for none. */
    public abstract DeviceCheckHandler getDeviceCheckHandler();
}
