/*
 * Edits one room: it saves which devices and groups stay in it, splits items into those inside and
 * outside the room, and renames it. The SDK-backed calls answer asynchronously, and the split
 * answers at once. All results go through resultSuccess or resultError on the handler: codes 1, 2
 * and 4 for success, and 3 and 5 for failure.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.family.bean.DeviceInRoomBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.model.IRoomSettingModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomSettingModel extends BaseModel implements IRoomSettingModel {


    public RoomSettingModel(Context context, SafeHandler handler) {
        super(context, handler);
    }


    /**
     * Rebuilt on every moveDevicesFromRoom call, it holds the list sent in the latest request.
     */
    private List<DeviceAndGroupInRoomBean> deviceAndGroups;


    @Override
    public void moveDevicesFromRoom(long roomId, List<DeviceInRoomBean> moveOutRoomDevices, List<DeviceInRoomBean> leftRoomDevices) {
        deviceAndGroups = new ArrayList<>();
        // The SDK call takes what the room keeps (its new contents); the moved-out ones leave it.
        for (DeviceInRoomBean bean : leftRoomDevices) {
            // Only the id and type are carried over to the SDK bean.
            DeviceAndGroupInRoomBean deviceBean = new DeviceAndGroupInRoomBean();
            deviceBean.setId(bean.getId());
            deviceBean.setType(bean.getType());
            deviceAndGroups.add(deviceBean);
        }
        // Success is reported as code 2 and failure as code 3.
        TuyaHomeSdk.newRoomInstance(roomId).moveDevGroupListFromRoom(deviceAndGroups, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(3, errorCode, errorMsg);

            }

            @Override
            public void onSuccess() {
                resultSuccess(2, "");
            }
        });

    }

    @Override
    public void splitRoomDevices(TRoomBean roomBean, long homeId, ArrayList<DeviceInRoomBean> otherDeviceToRomList) {
        // A null room list or a null candidate list is replaced by an empty one. The candidate
        // list is then changed in place: entries equal to one already in the room are removed, so
        // a non-null list from the caller is modified. For example, a room holding A with
        // candidates A, B, C gives inRoom [A] and outRoom [B, C], sent at once as code 1.
        ArrayList<DeviceInRoomBean> deviceInRoomBeen = roomBean.getIds();
        if (deviceInRoomBeen == null) {
            deviceInRoomBeen = new ArrayList<>();
        }
        if (otherDeviceToRomList == null) {
            otherDeviceToRomList = new ArrayList<>();
        }
        otherDeviceToRomList.removeAll(deviceInRoomBeen);
        HashMap<String, List<DeviceInRoomBean>> result = new HashMap<>();
        result.put("inRoom", deviceInRoomBeen);
        result.put("outRoom", otherDeviceToRomList);

        resultSuccess(1, result);
    }

    @Override
    public void updateRoomName(TRoomBean roomBean) {
        // Renames by room id using the bean's current name. Success is code 4 and failure is code
        // 5.
        TuyaHomeSdk.newRoomInstance(roomBean.getRoomId()).updateRoom(roomBean.getName(), new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(5, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                resultSuccess(4, null);
            }
        });
    }

    @Override
    public void onDestroy() {

    }


}
