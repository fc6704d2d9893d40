/*
 * Callback that receives a device id and a timestamp each time a device panel opens.
 */
package com.tuya.smart.panelcaller.api;

/**
 * Told when the panel of a device is opened.
 */
public interface OnPanelOpenListener {

    void onOpenPanel(String devId, long timeStamp);
}
