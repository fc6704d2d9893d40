/*
 * Callbacks for the room picker: the loaded rooms, the saved rooms, and one error callback each
 * for loading and saving.
 */
package com.tuya.smart.familymember.view;

import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import java.util.List;

public interface IRoomPickView {

    void showLoadError(String error, String errorCode);

    void showRooms(List<RoomAuthBean> rooms);

    void showSaveError(String error, String errorCode);

    void onRoomsSaved(List<RoomAuthBean> saved);
}
