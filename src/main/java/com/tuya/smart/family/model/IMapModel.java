/*
 * One call moves a home to a new label and coordinates, taking latitude before longitude.
 */
package com.tuya.smart.family.model;

import com.tuya.smart.family.bean.FamilyBean;

public interface IMapModel {

    void updateHomeLocation(FamilyBean family, String newPositionLabel, double newPositionLatitude, double newPositionLongitude);
}
