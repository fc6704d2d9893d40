/*
 * Adds a room by name, loads room choices, or saves a home bean.
 */
package com.tuya.smart.family.model;

import com.tuya.smart.family.bean.FamilyBean;

public interface IUpdateNameModel {

    void addRoom(long homeId, String roomName);

    void loadRoomChecks();

    void updateFamily(FamilyBean familyBean);
}
