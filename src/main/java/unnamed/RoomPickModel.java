/*
 * Loads and saves the rooms that one member of a home is authorized for, through the SDK member
 * instance. A loading dialog is shown for each request and dismissed on success or error. Loading
 * reports with codes 1 and 2, and saving with codes 3 and 4.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.familymember.model.IRoomPickModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomPickModel extends BaseModel implements IRoomPickModel {

    public RoomPickModel(Context context, SafeHandler handler) {
        super(context, handler);
    }


    @Override
    public void loadAuthRooms(long homeId, long memberId) {
        LoadingDialog.show(mContext, "");

        // The dialog is dismissed first, then the list is passed on as received with code 1.
        TuyaHomeSdk.getMemberInstance().getAuthRoomList(homeId, memberId, new ITuyaDataCallback<List<RoomAuthBean>>() {

            @Override
            public void onSuccess(List<RoomAuthBean> result) {
                handleRooms(result);

            }

            private void handleRooms(List<RoomAuthBean> result) {
                LoadingDialog.dismiss();

                resultSuccess(1, result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                resultError(2, errorCode, errorMsg);
            }
        });
    }


    @Override
    public void saveAuthRooms(long homeId, long memberId, final List<RoomAuthBean> roomAuths) {
        LoadingDialog.show(mContext, "");
        // Only room ids are sent. An empty list sends an empty id list.
        List<Long> roomIds = new ArrayList<>();
        for (RoomAuthBean bean : roomAuths) {
            roomIds.add(bean.getRoomId());
        }
        TuyaHomeSdk.getMemberInstance().saveAuthRoomList(homeId, memberId, roomIds, new IResultCallback() {

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                resultError(4, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                LoadingDialog.dismiss();
                // Success sends back the same RoomAuthBean list the caller passed in, not a copy
                // from the server.
                resultSuccess(3, roomAuths);
            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
