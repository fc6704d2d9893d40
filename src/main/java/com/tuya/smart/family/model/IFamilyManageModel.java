/*
 * Contract for loading the home list and one home's detail, given the home's id and bean.
 */
package com.tuya.smart.family.model;

import com.tuya.smart.family.bean.FamilyBean;

public interface IFamilyManageModel {

    void loadFamilyList();

    void loadFamilyDetail(long homeId, FamilyBean family);
}
