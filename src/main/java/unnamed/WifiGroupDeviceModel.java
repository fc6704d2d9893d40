/*
 * Wraps the Wi-Fi group SDK calls for creating a group, querying candidate devices and saving a
 * group's devices, and turns each callback into a numbered success or error result. One
 * ITuyaWifiGroup handle is created lazily on first use and reused by later calls. The codes pair
 * as create 1/2, query 3/4 and save 5/6, odd for errors and even for success, matching the cases
 * WifiGroupDevicePresenter.handleMessage switches on.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.group.wifi.IGroupWifiDeviceListModel;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class WifiGroupDeviceModel extends BaseModel implements IGroupWifiDeviceListModel {

    /**
     * Built by whichever method runs first, with or without a group ID, and kept for all later
     * calls even if a different groupId is passed.
     */
    private ITuyaWifiGroup wifiGroup;
    
    public WifiGroupDeviceModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void createWifiGroup(long homeId, String name, String productId, List<String> deviceIds) {
        if (wifiGroup == null){
            wifiGroup = TuyaHomeSdk.newWifiGroupInstance();
        }
        // Success passes the new group's ID with code 2; failure passes the SDK code and text with
        // code 1.
        wifiGroup.createWifiGroup(homeId, name, productId, deviceIds, new ITuyaResultCallback<Long>() {
            @Override
            public void onSuccess(Long result) {
                handleCreated(result);
            }

            public void handleCreated(Long result) {
                resultSuccess(2, result);
            }

            @Override
            public void onError(String errorCode, String error) {
                resultError(1, errorCode, error);
            }
        });
    }

    @Override
    public void queryWifiGroupDeviceList(long homeId, String productId, long groupId) {
        if (wifiGroup == null){
            // A groupId of -1 means no group exists yet, so the handle is made without an ID.
            if (groupId == -1){
                wifiGroup = TuyaHomeSdk.newWifiGroupInstance();
            }else {
                wifiGroup = TuyaHomeSdk.newWifiGroupInstance(groupId);
            }
        }
        wifiGroup.queryWifiGroupDeviceList(homeId, productId, groupId, new ITuyaResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
                handleDeviceList(result);
            }

            public void handleDeviceList(List<GroupDeviceBean> result) {
                resultSuccess(4, result);
            }

            @Override
            public void onError(String errorCode, String error) {
                resultError(3, errorCode, error);
            }
        });
    }

    @Override
    public void saveDevicesToWifiGroup(long homeId, List<String> deviceIds, long groupId) {
        if (wifiGroup == null){
            wifiGroup = TuyaHomeSdk.newWifiGroupInstance(groupId);
        }
        wifiGroup.saveDevicesToWifiGroup(homeId, deviceIds, groupId, new ITuyaResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                handleSaved(result);
            }

            public void handleSaved(Boolean result) {
                resultSuccess(6, result);
            }

            @Override
            public void onError(String errorCode, String error) {
                resultError(5, errorCode, error);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
