/*
 * Drives the device network list screen: it shows the phone's own SSID, the network the device is
 * on and the device's saved backup networks, and lets the user switch the device to a new or saved
 * network. A switch request hashes the entered credentials and checks them against the cached
 * backup list to choose between the backup call and the new-network call. It then posts a timeout
 * and waits for the shared switch callback, which cancels the timeout, closes dialogs and
 * re-queries both lists. The dialogs, the cached list and the timeout runnable are shared by these
 * paths, and onDestroy must be the last call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SHA256Util;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.netpool.view.AddWifiDialog;
import com.tuya.smart.netpool.view.IDeviceNetListView;
import com.tuya.smart.netpool.view.TimeOutDialog;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiBackup;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiSwitch;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiListInfo;
import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceNetListPresenter extends BasePresenter {

    private final String logTag = "DeviceNetListPresenter";

    private AddWifiDialog addWifiDialog;
    private Context context;
    private IDeviceNetListView view;
    private String devId;
    private DeviceBean deviceBean;
    private String currentSsid = null;
    private List<BackupWifiBean> backupWifiList = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Built on the constructing thread; it runs timeoutTask, which each switch request posts and
     * each switch callback removes.
     */
    private Handler handler = new Handler();
    /**
     * 120 * 1000 = 120000 ms, so a switch with no callback after two minutes brings up the timeout
     * dialog.
     */
    private int timeoutMillis = 120 * 1000; //ms

    private ITuyaDataCallback<SwitchWifiResultBean> switchCallback;
    private ITuyaDataCallback<CurrentWifiInfoBean> currentWifiCallback;
    private ITuyaDataCallback<BackupWifiListInfo> backupListCallback;
    private Runnable timeoutTask;
    private ITuyaWifiBackup wifiBackup;
    private ITuyaWifiSwitch wifiSwitch;

    public DeviceNetListPresenter(final Context context, IDeviceNetListView view, Intent intent) {
        super(context);
        this.context = context;
        devId = intent.getStringExtra("devId");
        this.view = view;
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        wifiSwitch = TuyaHomeSdk.getWifiSwitchManager(devId);
        wifiBackup = TuyaHomeSdk.getWifiBackupManager(devId);

        // Fires only when a switch gets no answer in time: it closes the loading dialog and offers
        // reconnect or go-home routes for this device.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                TimeOutDialog timeOutDialog = new TimeOutDialog(context);
                timeOutDialog.setListener(new TimeOutDialog.TimeOutDialogListener() {
                    @Override
                    public void onReconnect() {
                        SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "device_offline_reconnect")
                                .putString("device_id", devId));
                    }

                    @Override
                    public void onGoHome() {
                        SchemeRouter.openScheme(DeviceNetListPresenter.this.context, "tuyaSmart://home");
                    }
                });
                timeOutDialog.show();
            }
        };

        switchCallback = new ITuyaDataCallback<SwitchWifiResultBean>() {
            @Override
            public void onSuccess(SwitchWifiResultBean result) {
                handleSwitchResult(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The timeout is cancelled first so the timeout dialog cannot appear after the
                // error has already been handled.
                handler.removeCallbacks(timeoutTask);
                if (addWifiDialog != null && addWifiDialog.isShowing()) {
                    // Progress is turned off before dismissing the add dialog that switchWifi put
                    // into progress mode.
                    addWifiDialog.showProgress(false);
                    addWifiDialog.dismiss();
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Only error code "2" shows the switch-failed dialog; other codes just close the
                // dialogs.
                if (TextUtils.equals("2", errorCode)) {
                    FamilyDialogUtils.b(context, context.getString(R.string.ty_net_pool_switch_failed),
                            context.getString(R.string.ty_net_pool_switch_failed_tip));
                }
            }

            private void handleSwitchResult(SwitchWifiResultBean result) {
                //更新备用wifi列表
                handler.removeCallbacks(timeoutTask);
                // Re-querying both the device's current Wi-Fi and the backup list makes the screen
                // show the network the device moved to.
                queryCurrentWifi();
                queryBackupWifiList();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                ToastUtils3.showToast(context, context.getString(R.string.ty_net_pool_swich_net_success_toast));
                if (addWifiDialog != null && addWifiDialog.isShowing()) {
                    addWifiDialog.dismiss();
                }
            }
        };

        currentWifiCallback = new ITuyaDataCallback<CurrentWifiInfoBean>() {
            @Override
            public void onSuccess(CurrentWifiInfoBean result) {
                handleCurrentWifi(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                //更新当前连接wifi
                L.i(logTag, "getCurrentWifiInfo onError: " + errorMsg);
                // On failure the view gets a null SSID with signal 0, the same as a null result,
                // so stale data is not left shown.
                DeviceNetListPresenter.this.view.showDeviceWifi(null, 0);
            }

            private void handleCurrentWifi(CurrentWifiInfoBean result) {
                L.i(logTag, "getCurrentWifiInfo onSuccess: " + result);
                //更新当前连接wifi
                if (result != null)
                    DeviceNetListPresenter.this.view.showDeviceWifi(result.ssid, result.signal);
                else
                    DeviceNetListPresenter.this.view.showDeviceWifi(null, 0);
            }
        };

        backupListCallback = new ITuyaDataCallback<BackupWifiListInfo>() {
            @Override
            public void onSuccess(BackupWifiListInfo result) {
                handleBackupWifiList(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.i(logTag, "getBackupWifiList onError: " + errorCode);
            }

            private void handleBackupWifiList(BackupWifiListInfo result) {
                //备用wifi列表更新
                L.i(logTag, "getBackupWifiList onSuccess: " + result);
                // Clearing before adding keeps this list an exact copy of the device's latest
                // list, which findBackupHash relies on to choose between a backup and a new
                // network.
                backupWifiList.clear();
                backupWifiList.addAll(result.backupList);
                DeviceNetListPresenter.this.view.showBackupList(result.backupList);
            }
        };
    }

    public void checkDeviceOnline() {
        // Reads a fresh device bean rather than the one cached in the constructor; online means
        // LAN or MQTT is up, and only the offline case reaches the view.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        boolean isDevOnline = deviceBean.getCommunicationOnline(CommunicationEnum.LAN) ||
                deviceBean.getCommunicationOnline(CommunicationEnum.MQTT);
        if (!isDevOnline) {
            view.showDeviceOffline();
        }
    }

    /**
     * Updates the phone SSID at once, then starts two asynchronous queries whose results arrive
     * through currentWifiCallback and backupListCallback in either order.
     */
    public void refresh() {
        refreshCurrentSsid();
        queryCurrentWifi();
        queryBackupWifiList();
    }

    public void showAddWifiDialog() {
        addWifiDialog = new AddWifiDialog(context, context.getString(R.string.ty_net_pool_connect));
        addWifiDialog.setSsid(null);
        addWifiDialog.setListener(new AddWifiDialog.ClickAddWifiDialogListener() {
            @Override
            public void onConfirm(String ssid, String pwd) {
                switchWifiWithConfirm(ssid, pwd);
            }
        });
        addWifiDialog.show();
    }

    public void showAddWifiDialogWithSsid() {
        addWifiDialog = new AddWifiDialog(context, context.getString(R.string.ty_net_pool_connect));
        // Pre-fills the dialog with the phone SSID last read by refresh; it is null if refresh has
        // not run or the phone had no usable SSID.
        addWifiDialog.setSsid(currentSsid);
        addWifiDialog.setListener(new AddWifiDialog.ClickAddWifiDialogListener() {
            @Override
            public void onConfirm(String ssid, String pwd) {
                switchWifiWithConfirm(ssid, pwd);
            }
        });
        addWifiDialog.show();
    }

    private void switchWifi(String ssid, String pwd) {
        //查看是否为备用wifi列表中的wifi
        String hash = findBackupHash(ssid, pwd);
        if (hash == null) {
            wifiSwitch.switchToNewWifi(ssid, pwd, switchCallback);
        } else {
            wifiSwitch.switchToBackupWifi(hash, switchCallback);
        }

        if (addWifiDialog != null) {
            addWifiDialog.showProgress(true);
        }
        // The timeout is posted after the request starts; each success or error callback removes
        // it.
        handler.postDelayed(timeoutTask, timeoutMillis);
    }

    private void switchWifiWithConfirm(final String ssid, final String pwd) {
        // When the device is connected over MQTT the user must agree before the switch is sent,
        // and declining shows a failure toast with nothing switched. Without MQTT the switch goes
        // ahead at once.
        boolean cloudOnline = TuyaHomeSdk.newDeviceInstance(devId).isMqttConnect();
        if (cloudOnline) {
            FamilyDialogUtils.a(context, "",
                    context.getString(R.string.ty_net_pool_upload_tip),
                    context.getString(R.string.ty_net_pool_agree),
                    context.getString(R.string.ty_net_pool_no_agree), false, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object obj) {
                            switchWifi(ssid, pwd);
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object obj) {
                            ToastUtils3.showToast(context, context.getString(R.string.ty_net_pool_swich_net_fail_toast));
                            return true;
                        }
                    });
        } else {
            switchWifi(ssid, pwd);
        }
    }

    private String findBackupHash(String ssid, String pwd) {
        if (deviceBean == null) {
            return null;
        }
        // The hash is the Base64 SHA-256 of local key, SSID and password joined with no separator;
        // for SSID "Home" and password "abc" the input is the local key followed by "Homeabc". It
        // must match the hashes stored on the backup entries, or each saved network is treated as
        // new.
        String sha256 = SHA256Util.getBase64Hash(deviceBean.getLocalKey() + ssid + pwd);
        for (BackupWifiBean wifi : backupWifiList) {
            if (TextUtils.equals(wifi.hash, sha256)) {
                return sha256;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the loading dialog and removing the pending timeout keep either from acting on a
        // destroyed screen; context and view are cleared after, so nothing may call in once this
        // has run.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        handler.removeCallbacks(timeoutTask);
        this.context = null;
        this.view = null;
        wifiBackup.onDestroy();
        wifiSwitch.onDestroy();
    }

    private void refreshCurrentSsid() {
        currentSsid = getCurrentSsid();
        view.showPhoneWifi(currentSsid);
    }

    private void queryCurrentWifi() {
        wifiBackup.getCurrentWifiInfo(currentWifiCallback);
    }

    private void queryBackupWifiList() {
        wifiBackup.getBackupWifiList(backupListCallback);
    }

    private String getCurrentSsid() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        assert wifiManager != null;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) return null;
        String ssid = wifiInfo.getSSID();
        if (TextUtils.isEmpty(ssid)) return null;
        // Android reports SSIDs in quotes, so "\"Home\"" becomes "Home"; an SSID that is empty
        // after stripping returns null.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        if (TextUtils.isEmpty(ssid)) return null;
        // The values "<unknown ssid>" and "0x", in any letter case, also yield null so the view
        // never shows them as a network name.
        if (ssid.toLowerCase().equals("<unknown ssid>") || ssid.toLowerCase().equals("0x"))
            return null;
        return ssid;
    }

    public void switchToBackupWifi(BackupWifiBean wifi) {
        // Unlike switchWifi this path shows a full-page loading dialog instead of the add dialog's
        // progress and sends the stored hash with no consent prompt; the same callback and timeout
        // apply.
        loadingDialog = ProgressUtils.createFullPageLoadingUncached(context);
        wifiSwitch.switchToBackupWifi(wifi.hash, switchCallback);
        handler.postDelayed(timeoutTask, timeoutMillis);
    }
}
