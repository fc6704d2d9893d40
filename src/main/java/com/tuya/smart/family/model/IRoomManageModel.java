/*
 * Contract behind room management: load, reorder and remove rooms by home id. sortRooms takes the
 * complete list in its new order, which is how RoomManageActivity sends it.
 */
package com.tuya.smart.family.model;

import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.TRoomBean;
import java.util.List;

public interface IRoomManageModel {

    void loadRoomList(long homeId);

    void sortRooms(long homeId, List<TRoomBean> rooms);

    void removeRoom(long homeId, TRoomBean roomBean);

    FamilyBean getFamilyInfo();
}
