/*
 * Loads active homes or creates one; coordinates come longitude first and rooms as names.
 */
package com.tuya.smart.family.model;

import java.util.List;

public interface INoFamilyModel {

    void loadActiveFamilies();

    void createFamily(String name, double lon, double lat, String address, List<String> rooms);
}
