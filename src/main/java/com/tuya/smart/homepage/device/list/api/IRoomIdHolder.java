/*
 * The room id is a boxed Long, so callers must handle null.
 */
package com.tuya.smart.homepage.device.list.api;

/** The room of the home list's selected tab. */
public interface IRoomIdHolder {

    Long getRoomId();

    void setRoomId(Long roomId);
}
