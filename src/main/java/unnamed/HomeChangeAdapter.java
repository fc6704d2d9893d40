/*
 * Abstract base for home change listeners. Every callback has an empty body, except home added and
 * removed, which only write a debug log. Subclasses override just the events they need.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public abstract class HomeChangeAdapter implements ITuyaHomeChangeListener {
    public static final String TAG = HomeChangeAdapter.class.getSimpleName();

    /**
     * Intentionally empty, so a subclass reacts to info changes only by overriding.
     */
    @Override
    public void onHomeInfoChanged(long homeId) {

    }

    @Override
    public void onHomeAdded(long homeId) {
        L.d(TAG, "onHomeRemoved onHomeAdded homeId=" + homeId);
    }

    @Override
    public void onHomeRemoved(long homeId) {
        L.d(TAG, "onHomeRemoved homeId=" + homeId);
    }

    @Override
    public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {

    }

    @Override
    public void onSharedGroupList(List<GroupBean> sharedDeviceList) {

    }

    @Override
    public void onServerConnectSuccess() {

    }
}
