/*
 * Loads and saves the rooms a member may use in a home.
 */
package com.tuya.smart.familymember.model;

import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import java.util.List;

public interface IRoomPickModel {

    void loadAuthRooms(long homeId, long memberId);

    void saveAuthRooms(long homeId, long memberId, List<RoomAuthBean> roomAuths);
}
