/*
 * Receives sub-devices as a raw List, or a failure notice.
 */
package com.tuya.smart.ipc.panelmore.view;

import java.util.List;

public interface IGateWayView {

    void showSubDevices(List subDevices);

    void showSubDevicesFailed();
}
