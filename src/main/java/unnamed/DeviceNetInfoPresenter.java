/*
 * Backs a device network info screen: it reads the device id from the launching intent and checks
 * whether the device is reachable over LAN or MQTT. Only then does it ask the Wi-Fi backup manager
 * for the current connection, which it hands to the view as either Wi-Fi or wired details. It also
 * opens the standby-network and network-list screens, passing the same device id on. onDestroy
 * must be the last call, since it drops the context and view and releases the manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.netpool.activity.DeviceNetListActivity;
import com.tuya.smart.netpool.activity.StandbyNetActivity;
import com.tuya.smart.netpool.view.IDeviceNetInfoView;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiBackup;
import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceNetInfoPresenter extends BasePresenter {

    private final String logTag = "DeviceNetInfoPresenter";

    private String devId;
    private IDeviceNetInfoView view;
    private Context context;
    private ITuyaWifiBackup wifiBackupManager;

    public DeviceNetInfoPresenter(Context context, IDeviceNetInfoView view, Intent intent) {
        super(context);
        this.context = context;
        this.view = view;
        // The "devId" extra fixes which device the backup manager and both forwarded intents refer
        // to.
        devId = intent.getStringExtra("devId");
        wifiBackupManager = TuyaHomeSdk.getWifiBackupManager(devId);
    }

    public void loadCurrentWifi() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // A device counts as online if either LAN or MQTT is up; if neither is, the offline view
        // is shown and no query is sent.
        boolean isDevOnline = deviceBean.getCommunicationOnline(CommunicationEnum.LAN) ||
                deviceBean.getCommunicationOnline(CommunicationEnum.MQTT);
        if (!isDevOnline) {
            view.showDeviceOffline();
            return;
        }

        wifiBackupManager.getCurrentWifiInfo(new ITuyaDataCallback<CurrentWifiInfoBean>() {
            @Override
            public void onSuccess(CurrentWifiInfoBean result) {
                handleCurrentWifi(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.i(logTag, errorMsg);
            }

            private void handleCurrentWifi(CurrentWifiInfoBean result) {
                // Network 0 is shown as Wi-Fi and 1 as wired; any other value leaves the view
                // unchanged.
                if (result.network == 0) {
                    view.showWifiInfo(result);
                } else if (result.network == 1) {
                    view.showWiredInfo(result);
                }
            }
        });
    }

    public void openStandbyNet() {
        Intent intent = new Intent(context, StandbyNetActivity.class);
        intent.putExtra("devId", devId);
        context.startActivity(intent);
    }

    public void openDeviceNetList() {
        Intent intent = new Intent(context, DeviceNetListActivity.class);
        intent.putExtra("devId", devId);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.context = null;
        this.view = null;
        wifiBackupManager.onDestroy();
    }
}
