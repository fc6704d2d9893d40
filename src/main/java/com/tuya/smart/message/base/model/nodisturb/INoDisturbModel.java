/*
 * Starts requests for device-alarm do-not-disturb: the switch, the choosable devices and the
 * periods. Every method returns void, so results must reach the caller by another route.
 */
package com.tuya.smart.message.base.model.nodisturb;

/**
 * Do-not-disturb settings of device alarms.
 */
public interface INoDisturbModel {
    /** Reads whether do-not-disturb is on (101). */
    void getDNDSetting();

    /** Turns do-not-disturb on or off (701). */
    void setDNDSetting(boolean isClose);

    /** The devices that can be chosen (201). */
    void getDNDDeviceList();

    /** The periods (401). */
    void getDNDList();

    /** Removes a period (501). */
    void removeDND(long id);

    /** Adds a period (301 / 302). */
    void addDND(String loops, String startTime, String endTime, String devIds);

    /** Changes a period (601 / 602). */
    void modifyDND(long id, String loops, String startTime, String endTime, String devIds);

    /**
     * Called when the owning screen is destroyed.
     */
    void onDestroy();
}
