package com.tuya.smart.message.base.model.nodisturb;

/**
 * Do-not-disturb settings of device alarms.
 */
public interface INoDisturbModel {
    /** Reads whether do-not-disturb is on (101). */
    void a();

    /** Turns do-not-disturb on or off (701). */
    void a(boolean isClose);

    /** The devices that can be chosen (201). */
    void b();

    /** The periods (401). */
    void c();

    /** Removes a period (501). */
    void a(long id);

    /** Adds a period (301 / 302). */
    void a(String loops, String startTime, String endTime, String devIds);

    /** Changes a period (601 / 602). */
    void a(long id, String loops, String startTime, String endTime, String devIds);

    void onDestroy();
}
