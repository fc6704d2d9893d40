/*
 * Callback that delivers the devices to choose from as a raw list.
 */
package com.tuya.smart.message.base.view;

import java.util.ArrayList;

public interface INodisturbDeviceView {
    /** The devices that can be chosen. */
    void showDevices(ArrayList devices);
}
