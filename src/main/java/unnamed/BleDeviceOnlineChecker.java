/*
 * Gates opening a panel for a Bluetooth device: it stops when the phone lacks BLE support, asks
 * for coarse location when an offline single-BLE device is opened without it, and otherwise starts
 * a forced direct BLE connection plus, where possible, a Wi-Fi gateway link to the sub-device. The
 * checker sits in a DeviceCheckHandler chain, and when it must wait on the user it returns a code
 * that handle() does not forward. The chain is resumed later by calling handle() on the step after
 * this checker. PermissionChecker2 owns the permission request, the settings dialog and its
 * dismissal. PermissionDelegateProxy, built fresh on each check, wraps the ActivityCompat delegate
 * present at that moment and puts it back after one onActivityResult, while the checker itself is
 * installed as that delegate only when the user opens the settings screen.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.singleble.gw.api.BleGatewayService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BleDeviceOnlineChecker extends DeviceCheckHandler<DeviceBean>
        implements ActivityCompat.OnRequestPermissionsResultCallback,
        ActivityCompat.PermissionCompatDelegate {
    private static final String TAG = "BLEDevOnlineCheck";

    /**
     * Used both for the runtime permission request and for the settings screen started for a
     * result, so the proxy's switch recognises either kind of return.
     */
    private static final int REQ_PERMISSION_WHEN_BLE = 222;

    /**
     * Host activity for the BLE support check, permission checks, toasts and the settings dialog.
     */
    private Activity activity;
    private PermissionChecker2 permissionChecker;
    /**
     * Replaced on every check(); while it is still null the two delegate methods below return
     * false.
     */
    private PermissionDelegateProxy permissionDelegate;

    public BleDeviceOnlineChecker(Activity activity) {
        this.activity = activity;
        // The checker passes itself as the handler whose successor resumes the chain after a
        // permission outcome, and as the delegate installed before the settings screen opens.
        permissionChecker = new PermissionChecker2(this);
    }

    @Override
    public void onCancel2() {
        // Cancelling the chain here only dismisses a settings dialog that is still showing.
        L.i(TAG, "onCancel");
        permissionChecker.finishCheck();
    }

    @Override
    public int check(DeviceBean device) {
        // 2 lets handle() pass the device straight to the next step unless the permission path
        // below replaces it.
        int ret = 2;

        // Captures whatever delegate is installed globally right now, so the proxy can forward to
        // it and restore it after the settings round trip.
        permissionDelegate = new PermissionDelegateProxy(
                ActivityCompat.getPermissionCompatDelegate(), this, permissionChecker, device);
        // Rejecting with 4 stops handle() here, before any connection attempt.
        if (!BleSupportUtils.isBleSupported(activity)) {
            // toast未满足条件使用蓝牙的用户
            ToastUtils3.showShortToast(activity, "app not support BLE device.");
            return 4;
        }

        boolean isOnlyBle = device.isSingleBle();
        L.d(TAG, String.format("isOnlyBluetooth: %b", isOnlyBle));
        boolean isOffline = !device.getIsOnline();
        L.d(TAG, String.format("isOffline: %b", isOffline));
        // The permission step runs only for a device reporting isSingleBle() that is also offline;
        // otherwise ret stays 2 and the chain continues synchronously.
        if (isOnlyBle && isOffline) {
            if (!permissionChecker.hasPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // ret becomes 2 when the activity or product data is missing, 0 when the settings
                // dialog is shown, or 4 when the system request goes out; with 0 or 4 the chain
                // halts here and a permission callback resumes it later.
                L.d(TAG, String.format("no permission {%s}",
                        Manifest.permission.ACCESS_COARSE_LOCATION));
                // permission granted Automatically deal with the result in PermissionDelegateProxy
                ret = permissionChecker.checkPermission2(activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION, REQ_PERMISSION_WHEN_BLE, device);
            }
        }

        //需要单独去连接设备的操作
        if (!TuyaHomeSdk.getBleManager().isBleLocalOnline(device.getDevId())) {
            // Runs even while a permission answer is pending: a device not reachable locally gets
            // one forced direct connection request.
            List<BleConnectBuilder> builderList = new ArrayList<>();
            BleConnectBuilder builder = new BleConnectBuilder()
                    .setDirectConnect(true)
                    .setLevel(BleConnectBuilder.Level.FORCE)
                    .setDevId(device.getDevId());

            builderList.add(builder);
            TuyaHomeSdk.getBleManager().connectBleDevice(builderList);
        }
        // ask the online Wi-Fi gateway to link the sub device
        bindGatewaySubDevice(device);
        // The connection and gateway calls do not wait for a result, so the returned code reflects
        // only the support and permission checks.
        return ret;
    }

    /**
     * Bluetooth 子设备建立Wi-Fi 控制通道
     */
    private void bindGatewaySubDevice(DeviceBean device) {
        // Each early return leaves the gateway alone: the device is already reachable over BLE,
        // has no node id, has no cached parent gateway, or that gateway lacks a product bean,
        // lacks Wi-Fi or is offline.
        if (TuyaHomeSdk.getBleManager().isBleLocalOnline(device.getDevId())) {
            return;
        }

        if (TextUtils.isEmpty(device.getNodeId())) {
            return;
        }

        DeviceBean gw = TuyaHomeSdk.getDataInstance().getDeviceBean(device.getParentId());
        if (gw == null) {
            return;
        } else {
            if (gw.getProductBean() == null || !gw.getProductBean().hasWifi()) {
                return;
            } else {
                if (!gw.getIsOnline()) {
                    return;
                }
            }
        }

        List<String> nodeList = new ArrayList<>();
        nodeList.add(device.getNodeId());

        HashMap<String, Object> nodeMap = new HashMap<>();
        // The single node id travels as a JSON array string, e.g. node "n1" becomes ["n1"].
        nodeMap.put("key_nodeId_list", JSON.toJSONString(nodeList));

        // If the gateway service is not registered, no link request is sent.
        BleGatewayService gatewayService = AppServices.getService(BleGatewayService.class.getName());
        if (gatewayService != null) {
            gatewayService.connectSubDevices(gw.getDevId(), nodeMap, new IResultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(String code, String error) {

                }
            });
        }
    }

    @Override
    public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        L.d(TAG, "requestPermissions");
        // ActivityCompat asks an installed delegate first and makes the normal system request only
        // when it returns false; the proxy forwards the question to the delegate it wrapped.
        if (permissionDelegate != null) {
            return permissionDelegate.requestPermissions(activity, permissions, requestCode);
        }
        return false;
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        L.d(TAG, "onActivityResult");
        // Reached while this checker is the installed delegate, i.e. after the user chose the
        // settings screen; the proxy decides whether the chain resumes.
        if (permissionDelegate != null) {
            return permissionDelegate.onActivityResult(activity, requestCode, resultCode, data);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Forwards both delegate calls to the delegate captured at construction, and adds the chain
     * resumption for results carrying REQ_PERMISSION_WHEN_BLE.
     */
    static class PermissionDelegateProxy implements ActivityCompat.PermissionCompatDelegate {
        private ActivityCompat.PermissionCompatDelegate delegate;
        private DeviceCheckHandler handler;
        private DeviceBean device;
        private PermissionChecker2 checker;

        PermissionDelegateProxy(ActivityCompat.PermissionCompatDelegate delegate,
                                DeviceCheckHandler handler, PermissionChecker2 checker, DeviceBean device) {
            this.delegate = delegate;
            this.handler = handler;
            this.checker = checker;
            this.device = device;
        }

        @Override
        public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
            L.d("PermissionCompatDelegate", String.format("requestPermissions"
                    + ", reqCode: %d", requestCode));
            if (delegate != null) {
                return delegate.requestPermissions(activity, permissions, requestCode);
            }
            return false;
        }

        @Override
        public boolean onActivityResult(Activity activity, int requestCode,
                                        int resultCode, Intent data) {
            L.d("PermissionCompatDelegate", String.format(Locale.ENGLISH, "onActivityResult"
                    + ", reqCode: %d, resultCode: %d", requestCode, resultCode));
            // The settings screen returns no grant result, so the permission is read again; only
            // when it is now granted does the step after the checker run, and an exception thrown
            // by that later chain is logged instead of reaching the activity.
            switch (requestCode) {
                case REQ_PERMISSION_WHEN_BLE:
                    boolean granted = checker.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    L.d("PermissionCompatDelegate", String.format("permission{%s} granted? %b",
                            Manifest.permission.ACCESS_COARSE_LOCATION, granted));
                    if (granted) {
                        try {
                            handler.getNext().handle(device);
                        } catch (Exception e) {
                            L.e("PermissionCompatDelegate", e.getMessage(), e);
                        }
                    }
                    break;
            }
            boolean ret = false;
            if (delegate != null) {
                ret = delegate.onActivityResult(activity, requestCode, resultCode, data);
            }
            L.d("PermissionCompatDelegate", "reset ActivityCompat.PermissionCompatDelegate.");
            // Restores the captured delegate for every request code, so this checker stays
            // installed for a single result only.
            ActivityCompat.setPermissionCompatDelegate(delegate);
            return ret;
        }
    }

    /**
     * One instance per checker, reused across checks; it keeps the last settings dialog and the
     * handler whose successor continues the chain.
     */
    static class PermissionChecker2 {
        private Dialog dialog;
        private DeviceCheckHandler nextHandler;

        PermissionChecker2(DeviceCheckHandler nextHandler) {
            this.nextHandler = nextHandler;
        }

        void finishCheck() {
            L.d("PermissionChecker", "finishCheck");
            if (dialog != null && dialog.isShowing()) {
                L.d("PermissionChecker", "dismiss dialog.");
                dialog.dismiss();
            }
        }

        boolean hasPermission(Activity activity, String permission) {
            // Before API 23 permissions are granted at install time, so the package manager's
            // answer is final; from 23 on the runtime check is left to PermissionUtils2.
            if (Build.VERSION.SDK_INT < 23) {
                return activity.getPackageManager().checkPermission(
                        permission, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            }
            return PermissionUtils2.hasPermission(activity, permission);
        }

        int checkPermission2(final Activity activity, final String permission,
                             final int requestCode, final DeviceBean device) {
            // Without a live activity, or without a device that has product data, nothing is asked
            // and 2 lets the chain continue.
            if (activity == null || activity.isFinishing() || device == null
                    || device.getProductBean() == null) {
                return 2;
            }
            // True after an earlier denial that did not turn off further prompts; the settings
            // dialog is shown instead, and 0 stops handle() here.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                L.d("PermissionChecker", "shouldShowRationale.");
                showSettingsDialog(activity, requestCode, device);
                return 0;
            }

            // A result listener is registered only for BaseFragmentActivity hosts while the
            // trigger service is available; in other cases the request below still goes out, but
            // nothing here resumes the chain on its answer.
            if (activity instanceof BaseFragmentActivity) {
                AbsHomepageTriggerService triggerService = AppServices.getService(
                        AbsHomepageTriggerService.class.getName());
                if (triggerService != null) {
                    triggerService.registerPermissionResultHandler(new PermissionResultHandler((BaseFragmentActivity) activity) {
                        @Override
                        public void onPermissionsResult(BaseFragmentActivity activity,
                                                        int requestCode, String[] permissions,
                                                        int[] grantResults) {
                            // Interested activity
                            L.d("PermissionChecker", "onRequestPermissionsResult with Interested activity.");
                            onRequestPermissionsResult(requestCode, permissions, grantResults);
                        }

                        @Override
                        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
                            L.d("PermissionChecker", "onRequestPermissionsResult.");
                            // Unregistering first makes the listener one-shot, so only the first
                            // permission result after this request reaches it.
                            triggerService.unregisterPermissionResultHandler(this);
                            // A result for another request code only produces the log line below.
                            if (requestCode == code) {
                                int index = indexOfPermission(permissions, permission);
                                // Only an explicit denial for this same permission and code opens
                                // the settings dialog; anything else is logged as granted, and an
                                // explicit grant for it resumes the chain here.
                                if (index >= 0 && permission.equals(permissions[index]) && grantResults[index] == PackageManager.PERMISSION_DENIED) {
                                    L.d("PermissionChecker", String.format("permission{%s} DENIED", permission));
                                    showSettingsDialog(activity, requestCode, device);
                                    return;
                                }
                                if (index >= 0 && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                                    nextHandler.getNext().handle(device);
                                }
                            }
                            L.d("PermissionChecker", String.format("permission{%s} GRANTED", permission));
                        }
                    });
                } else {
                    L.e("PermissionChecker",
                            "what? that's so crazy, why can't find AbsHomepageTriggerService? pls check it.");
                }
            }

            // The request goes out after registration, so the listener is already in place when
            // the answer arrives; 4 halts handle() until then.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return 4;
        }

        /**
         * Returns the first position of permission in the result array, or -1 when either argument
         * is null or no entry matches; e.g. [CAMERA, ACCESS_COARSE_LOCATION] gives 1.
         */
        private int indexOfPermission(String[] permissions, String permission) {
            if (permissions == null || permission == null) {
                return -1;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (permission.equals(permissions[i])) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Kept in the field so finishCheck() can dismiss it when the chain is cancelled.
         */
        void showSettingsDialog(final Activity activity, final int requestCode, final DeviceBean device) {
            dialog = FamilyDialogUtils.showConfirmAndCancelDialog(activity,
                    activity.getString(R.string.panel_caller_location_permission_check_title),
                    activity.getString(R.string.panel_caller_location_permission_check_tip),
                    activity.getString(R.string.panel_caller_location_permission_check_settings),
                    activity.getString(R.string.panel_caller_location_permission_check_skip),
                    ResourceUtils.getColor(activity, R.color.ty_theme_color_b4_n1),
                    ResourceUtils.getColor(activity, R.color.ty_theme_color_b4_n2),
                    true,
                    new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object o) {
                            L.d("PermissionChecker", "onConfirm");
                            // Installing the checker as the ActivityCompat delegate lets the
                            // settings screen's result reach its onActivityResult and then the
                            // proxy, which restores the earlier delegate afterwards.
                            if (nextHandler instanceof ActivityCompat.PermissionCompatDelegate) {
                                L.d("PermissionChecker", "setPermissionCompatDelegate");
                                ActivityCompat.setPermissionCompatDelegate((ActivityCompat.PermissionCompatDelegate) nextHandler);
                            }
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                // Reuses the request code so the proxy's REQ_PERMISSION_WHEN_BLE
                                // branch recognises the return from the app details screen.
                                activity.startActivityForResult(intent, requestCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object o) {
                            L.d("PermissionChecker", "onCancel");
                            // Skipping continues the chain at the step after this checker without
                            // location permission.
                            nextHandler.getNext().handle(device);
                            return true;
                        }
                    });
        }
    }
}
