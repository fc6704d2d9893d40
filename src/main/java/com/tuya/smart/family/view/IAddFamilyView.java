/*
 * Callbacks a home-creation screen implements. Success hands back the FamilyBean, and each error
 * gives a message then a code. getRoomList lets the caller read the rooms shown, and
 * updateLocation takes latitude before longitude.
 */
package com.tuya.smart.family.view;

import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.RoomCheckBean;
import java.util.List;

public interface IAddFamilyView {

    void onRoomListError(String errorMsg, String errorCode);

    void onCreateFamilySuccess(FamilyBean familyBean);

    void onCreateFamilyError(String errorMsg, String errorCode);

    void onUpdateFamilySuccess(FamilyBean familyBean);

    void onUpdateFamilyError(String errorMsg, String errorCode);

    List<RoomCheckBean> getRoomList();

    void updateRoomList(List<RoomCheckBean> list);

    void updateLocation(String geoName, double lat, double lon);
}
