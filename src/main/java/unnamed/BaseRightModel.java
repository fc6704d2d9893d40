/*
 * Loads the scenes and rooms that one member of a home is authorized for, through the SDK member
 * instance, and passes each outcome to the inherited resultSuccess or resultError with its own
 * code. The class is abstract and holds no state of its own. Subclasses inherit both loaders
 * alongside their own requests, so their codes need to stay clear of 31 to 34.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.familymember.model.IRightSettingModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.List;

public abstract class BaseRightModel extends BaseModel implements IRightSettingModel {
    private static final String TAG = "BaseRightModel";

    public BaseRightModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadSceneAuthList(long homeId, long memberId) {
        // A scene list result is passed on as received with code 31. A failure logs the SDK code
        // and message and is then reported with code 32.
        TuyaHomeSdk.getMemberInstance().getAuthSceneList(homeId, memberId, new ITuyaDataCallback<List<SceneAuthBean>>() {
            @Override
            public void onSuccess(List<SceneAuthBean> result) {
                handleScenes(result);
            }

            private void handleScenes(List<SceneAuthBean> scenes) {
                resultSuccess(31, scenes);
            }


            @Override
            public void onError(String errorCode, String errorMsg) {
                L.e(TAG, errorCode + " : " + errorMsg);
                resultError(32, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void loadRoomAuthList(long homeId, long memberId) {
        // Rooms follow the same pattern as scenes: code 33 carries the list and code 34 the error.
        TuyaHomeSdk.getMemberInstance().getAuthRoomList(homeId, memberId, new ITuyaDataCallback<List<RoomAuthBean>>() {

            @Override
            public void onSuccess(List<RoomAuthBean> result) {
                handleRooms(result);

            }

            private void handleRooms(List<RoomAuthBean> result) {
                resultSuccess(33, result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.e(TAG, errorCode + " : " + errorMsg);
                resultError(34, errorCode, errorMsg);
            }
        });
    }
}
