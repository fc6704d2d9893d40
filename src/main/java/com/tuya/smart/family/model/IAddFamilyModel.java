/*
 * Contract for loading default rooms and creating or updating a home. Both write methods take
 * longitude before latitude and the rooms as plain names.
 */
package com.tuya.smart.family.model;

import java.util.List;

public interface IAddFamilyModel {

    void loadDefaultRooms();

    void createHome(String homeName, double longitude, double latitude, String geoName, List<String> roomList);

    void updateHome(long homeId, String homeName, double longitude, double latitude, String geoName, List<String> roomList, boolean settingChanged);
}
