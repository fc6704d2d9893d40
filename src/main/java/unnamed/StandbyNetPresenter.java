/*
 * Lets the user edit the device's list of standby Wi-Fi networks and upload it. The screen first
 * loads the device's current network and saved list; adding or removing entries changes only the
 * local copy and sets a changed flag, and nothing is sent until confirmExit. Upload shows a
 * loading dialog, posts a five-second timeout and waits for saveCallback; the success path and a
 * confirmed failure both finish the activity, so the constructor's context must be an Activity.
 * Entries are matched by a Base64 SHA-256 hash of local key, SSID and password.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SHA256Util;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.netpool.view.AddWifiDialog;
import com.tuya.smart.netpool.view.IStandbyNetView;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiBackup;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiListInfo;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiResultBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class StandbyNetPresenter extends BasePresenter {

    private final String logTag = "StandbyNetPresenter";

    private IStandbyNetView view;
    private Context context;
    private String devId;
    private List<BackupWifiBean> standbyWifiList = new ArrayList<>();
    private BackupWifiBean currentWifi;
    private AddWifiDialog addWifiDialog;
    /**
     * Default cap of 3 standby networks, replaced by the device's maxNum when a loaded list
     * carries a parsable number.
     */
    private int maxCount = 3;
    private ITuyaWifiBackup wifiBackup;
    /**
     * Set by any add or remove; while false, leaving the screen skips the upload entirely.
     */
    private boolean changed = false;
    private Dialog loadingDialog;
    private DeviceBean deviceBean;
    private Handler handler = new Handler();

    private ITuyaDataCallback saveCallback;
    private ITuyaDataCallback<CurrentWifiInfoBean> currentWifiCallback;
    private Runnable timeoutTask;

    public StandbyNetPresenter(final Context context, IStandbyNetView view, Intent intent) {
        super(context);
        this.context = context;
        this.view = view;
        devId = intent.getStringExtra("devId");
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        wifiBackup = TuyaHomeSdk.getWifiBackupManager(devId);

        // On error or timeout the same failure prompt is shown: confirming closes the screen
        // without saving, cancelling keeps the user here with edits intact.
        saveCallback = new ITuyaDataCallback<BackupWifiResultBean>() {
            @Override
            public void onSuccess(BackupWifiResultBean result) {
                handleSaveResult(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.i(logTag, "setBackupWifiList onError: " + errorCode);
                // Cancelling the timeout keeps a second failure prompt from appearing when the
                // five-second task would otherwise fire.
                handler.removeCallbacks(timeoutTask);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (addWifiDialog != null && addWifiDialog.isShowing()) {
                    addWifiDialog.dismiss();
                }

                FamilyDialogUtils.a(context, "",
                        context.getString(R.string.ty_net_pool_upload_standby_fail_tip),
                        context.getString(R.string.ty_net_pool_confirm),
                        context.getString(R.string.ty_net_pool_cancel),
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                ((Activity) context).finish();
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }
                        });
            }

            private void handleSaveResult(BackupWifiResultBean result) {
                // Success cancels the timeout, closes the loading dialog and leaves the screen.
                handler.removeCallbacks(timeoutTask);
                L.i(logTag, "setBackupWifiList onSuccess: " + result);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils3.showToast(context, context.getString(R.string.ty_net_pool_upload_standby_success_tip));
                ((Activity) context).finish();
            }
        };

        currentWifiCallback = new ITuyaDataCallback<CurrentWifiInfoBean>() {
            @Override
            public void onSuccess(CurrentWifiInfoBean result) {
                handleCurrentWifi(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            private void handleCurrentWifi(CurrentWifiInfoBean result) {
                // Only hash and SSID are copied; isSameAsCurrent compares against this hash, and a
                // non-null currentWifi also enables the add dialog and shifts removeWifi positions
                // by one.
                currentWifi = new BackupWifiBean();
                currentWifi.hash = result.hash;
                currentWifi.ssid = result.ssid;
                StandbyNetPresenter.this.view.showCurrentWifi(currentWifi);
            }
        };

        // Runs if no save callback arrives within 5000 ms; it closes any open dialogs and shows
        // the same failure prompt as a save error.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (addWifiDialog != null && addWifiDialog.isShowing()) {
                    addWifiDialog.dismiss();
                }

                FamilyDialogUtils.a(context, "",
                        context.getString(R.string.ty_net_pool_upload_standby_fail_tip),
                        context.getString(R.string.ty_net_pool_confirm),
                        context.getString(R.string.ty_net_pool_cancel),
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                ((Activity) context).finish();
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }
                        });
            }
        };
    }

    public void removeWifi(int pos) {
        // the position is one off while the current wifi is known
        if (currentWifi != null) {
            pos = pos - 1;
        }

        if (standbyWifiList.size() > pos) {
            standbyWifiList.remove(pos);
            changed = true;
            view.showBackupList(standbyWifiList);
        }
    }

    public void checkDeviceOnline() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        boolean isDevOnline = deviceBean.getCommunicationOnline(CommunicationEnum.LAN) ||
                deviceBean.getCommunicationOnline(CommunicationEnum.MQTT);
        if (!isDevOnline) {
            view.showDeviceOffline();
        }
    }

    /**
     * With no edits the screen closes at once. With edits and an MQTT connection the user must
     * agree to the upload first, and declining shows a failure toast and closes without saving.
     * Without MQTT the list is uploaded straight away.
     */
    public void confirmExit() {
        if (!changed) {
            ((Activity) context).finish();
            return;
        }

        boolean cloudOnline = TuyaHomeSdk.newDeviceInstance(devId).isMqttConnect();
        if (cloudOnline) {
            FamilyDialogUtils.a(context, "",
                    context.getString(R.string.ty_net_pool_upload_tip),
                    context.getString(R.string.ty_net_pool_agree),
                    context.getString(R.string.ty_net_pool_no_agree), false, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object obj) {
                            saveStandbyList();
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object obj) {
                            ToastUtils3.showToast(context, context.getString(R.string.ty_net_pool_upload_standby_fail_toast));
                            ((Activity) context).finish();
                            return true;
                        }
                    });
        } else {
            saveStandbyList();
        }
    }

    private void saveStandbyList() {
        loadingDialog = ProgressUtils.createFullPageLoadingUncached(context);
        // The whole local list replaces the device's list; the activity closes only once
        // saveCallback reports or the user confirms the failure prompt.
        wifiBackup.setBackupWifiList(standbyWifiList, saveCallback);
        // 5000 ms after sending, the timeout task takes over if no callback has removed it.
        handler.postDelayed(timeoutTask, 5000);
    }

    public void showAddWifiDialog() {
        // The limit is checked first, so at 3 of 3 entries the dialog never opens, even if the
        // current network is unknown.
        if (standbyWifiList.size() >= maxCount) {
            ToastUtils3.makeToast(context, context.getString(R.string.ty_net_pool_standby_upper_limit_tip),
                    Gravity.CENTER, 0, 0, 0).show();
            return;
        }

        // Adding waits until loadCurrentWifi has succeeded; until then the call does nothing and
        // shows nothing.
        if (currentWifi == null) {
            return;
        }

        addWifiDialog = new AddWifiDialog(context, context.getString(R.string.ty_net_pool_confirm));
        addWifiDialog.setListener(new AddWifiDialog.ClickAddWifiDialogListener() {
            @Override
            public void onConfirm(String ssid, String pwd) {
                addWifi(ssid, pwd);
            }
        });
        addWifiDialog.setSsid(null);
        addWifiDialog.show();
    }

    private void addWifi(final String ssid, final String pwd) {
        //查看是否已经存在
        if (isInStandbyList(ssid, pwd)) {
            ToastUtils3.makeToast(context, context.getString(R.string.ty_net_pool_add_wifi_equal_to_standby_tip),
                    Gravity.CENTER, 0, 0, 0).show();
            hideSoftInput();
            return;
        }

        // Entering the network the device already uses needs explicit confirmation; the add dialog
        // stays open until the user confirms.
        if (isSameAsCurrent(ssid, pwd)) {
            FamilyDialogUtils.a(context, "",
                    context.getString(R.string.ty_net_pool_add_wifi_equal_to_current_tip),
                    context.getString(R.string.ty_net_pool_confirm),
                    context.getString(R.string.ty_net_pool_cancel), new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object obj) {
                            addWifiToList(ssid, pwd);
                            addWifiDialog.dismiss();
                            addWifiDialog = null;
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object obj) {
                            return true;
                        }
                    });
            return;
        }

        addWifiToList(ssid, pwd);
        addWifiDialog.dismiss();
        // Clearing the reference makes hideSoftInput do nothing until a new dialog is opened.
        addWifiDialog = null;
    }

    public void hideSoftInput() {
        if (addWifiDialog == null)
            return;
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(
                addWifiDialog.getWindow().getDecorView().getWindowToken(), 0);
    }

    private void addWifiToList(String ssid, String pwd) {
        BackupWifiBean wifi = new BackupWifiBean();
        wifi.ssid = ssid;
        wifi.passwd = pwd;
        // The password is kept on the entry along with the hash, so both are passed to
        // setBackupWifiList with the list.
        wifi.hash = SHA256Util.getBase64Hash(deviceBean.getLocalKey() + ssid + pwd);
        standbyWifiList.add(wifi);
        changed = true;
        view.showBackupList(standbyWifiList);
    }

    private boolean isInStandbyList(String ssid, String pwd) {
        String sha256 = SHA256Util.getBase64Hash(deviceBean.getLocalKey() + ssid + pwd);
        for (BackupWifiBean wifi : standbyWifiList) {
            if (TextUtils.equals(sha256, wifi.hash)) {
                return true;
            }
        }
        return false;
    }

    private boolean isSameAsCurrent(String ssid, String pwd) {
        // Returns false without hashing when either the device bean or the current network is
        // missing, so the add goes ahead without confirmation.
        if (deviceBean == null) {
            return false;
        }
        if (currentWifi == null) {
            return false;
        }
        String sha256 = SHA256Util.getBase64Hash(deviceBean.getLocalKey() + ssid + pwd);
        return TextUtils.equals(sha256, currentWifi.hash);
    }

    public void loadBackupWifiList() {
        wifiBackup.getBackupWifiList(new ITuyaDataCallback<BackupWifiListInfo>() {
            @Override
            public void onSuccess(BackupWifiListInfo result) {
                handleBackupWifiList(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.i(logTag, errorMsg);
            }

            private void handleBackupWifiList(BackupWifiListInfo result) {
                // The list is cleared before maxNum is parsed; a missing or non-numeric maxNum
                // leaves the previous cap in place.
                standbyWifiList.clear();
                try {
                    maxCount = Integer.parseInt(result.maxNum);
                } catch (Exception e) {
                }
                standbyWifiList.addAll(result.backupList);
                // Loaded entries replace local edits but do not set changed, so a fresh load alone
                // never leads to an upload.
                view.showBackupList(result.backupList);
            }
        });
    }

    public void loadCurrentWifi() {
        wifiBackup.getCurrentWifiInfo(currentWifiCallback);
    }

    @Override
    public void onDestroy() {
        // Context and view are cleared and the backup manager released, so this must be the last
        // call into the presenter.
        super.onDestroy();
        this.view = null;
        this.context = null;
        wifiBackup.onDestroy();
    }
}
