package com.tuya.smart.family.view;

import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.RoomCheckBean;
import java.util.List;

public interface IAddFamilyView {

    void onRoomListError(String arg0, String arg1);

    void onCreateFamilySuccess(FamilyBean arg0);

    void onCreateFamilyError(String arg0, String arg1);

    void onUpdateFamilySuccess(FamilyBean arg0);

    void onUpdateFamilyError(String arg0, String arg1);

    List<RoomCheckBean> getRoomList();

    void updateRoomList(List<RoomCheckBean> arg0);

    void updateLocation(String arg0, double arg1, double arg2);
}
