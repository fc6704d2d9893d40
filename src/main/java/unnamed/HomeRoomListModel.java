/*
 * Loads the home's room list from the home SDK data instance, passing ActivatorStore's server
 * time. It reports the list through the base model's result handler with code 5.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.deviceconfig.base.model.interfaces.IBindDeviceSucModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class HomeRoomListModel extends BaseModel implements IBindDeviceSucModel {
    public HomeRoomListModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadRoomList() {
        // Any exception is swallowed, so on failure no result is reported at all.
        try {
            resultSuccess(5, TuyaHomeSdk.getDataInstance().getHomeRoomList(ActivatorStore.getServerTime()));
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {

    }
}
