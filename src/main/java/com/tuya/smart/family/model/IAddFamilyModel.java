package com.tuya.smart.family.model;

import java.util.List;

public interface IAddFamilyModel {

    void a();

    void a(String homeName, double longitude, double latitude, String geoName, List<String> roomList);

    void a(long homeId, String homeName, double longitude, double latitude, String geoName, List<String> roomList, boolean settingChanged);
}
