/*
 * A device check step that may show one permission guide dialog. check picks the Bluetooth
 * keep-alive guide when the device's product config declares that key. Otherwise it picks the
 * notification permission guide, but only when the OEM switch is on and AuthGuideConfig lists the
 * category and has a URL. A stored flag stops a guide from showing again: confirm always sets it
 * and opens the guide, while cancel sets it only if the box is ticked and then hands the device to
 * the next handler. check returns 0 when a dialog is shown and 2 otherwise.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.HashMap;

public class PermissionCheckPresenter extends DeviceCheckHandler<DeviceBean> {
    /**
     * Read once in the constructor from OEM config, using the app's boolean resource as the
     * default.
     */
    private boolean checkPermissionEnabled;
    public PermissionCheckPresenter() {
        super();
        setFinished(true);
        checkPermissionEnabled = OemConfigs.getBoolean("category_check_permission", AppServices.getApplication().getResources().getBoolean(PanelCallerResources.Bools.category_check_permission));
    }

    @Override
    public int check(final DeviceBean device) {
        // A device with keep-alive never reaches the auth guide, even after its keep-alive guide
        // has been dismissed.
        if(hasBleKeepAlive(device)){
            if(shouldShowBleKeepAliveGuide(device)){
                return showBleKeepAliveDialog(device);
            }
        } else {
            if(checkPermissionEnabled && shouldShowAuthGuide(device)){
                return showNotificationPermissionDialog(device);
            }
        }
        // Reached when neither guide applies.
        return 2;
    }

    private int showNotificationPermissionDialog(final DeviceBean device){
        final Activity activity = ActivityTracker2.getCurrentActivity();
        // Without a live activity or product data the dialog cannot be built, so the check returns
        // 2 and shows nothing.
        if(activity == null || activity.isFinishing() || device == null || device.getProductBean() == null)
            return 2;
        // The flag is kept per product category, so one choice covers every device of that
        // category. A missing flag reads as null, and the dialog is shown.
        Boolean isShown = AppPreferencesUtil.getBoolean(device.getProductBean().getCategory() + "_permission_guide_displayed");
        if(isShown != null && isShown)
            return 2;

        View fill =  LayoutInflater.from(activity).inflate(PanelCallerResources.Layouts.panelcaller_custom_permission_dialog, null);
        final CheckBox ignoreTip = (CheckBox)fill.findViewById(PanelCallerResources.Ids.cb_ignore_tip);
        int colorTheme = ResourceUtils.getColor(activity, PanelCallerResources.Colors.ty_theme_color_b4_n1);
        int colorNormal = ResourceUtils.getColor(activity, PanelCallerResources.Colors.ty_theme_color_b4_n2);

        FamilyDialogUtils.showCustomViewDialog(activity, activity.getResources().getString(PanelCallerResources.Strings.panelcaller_custom_notification_permission_dialog_title), "",
                false, activity.getResources().getString(PanelCallerResources.Strings.panelcaller_custom_check), activity.getResources().getString(PanelCallerResources.Strings.ty_cancel),
                colorTheme, colorNormal, true, false, true, true, fill,
                (new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        if(ignoreTip.isChecked()){
                            AppPreferencesUtil.set(device.getProductBean().getCategory() + "_permission_guide_displayed", true);
                        }
                        // Only cancel passes the device on to the next handler; confirm ends at
                        // the opened guide.
                        skipDevice(device);
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        AppPreferencesUtil.set(device.getProductBean().getCategory() + "_permission_guide_displayed", true);
                        openAuthGuide(device);
                        return true;
                    }
                }));
        // A return of 0 means a dialog is now on screen and its buttons decide what happens next.
        return  0;

    }

    private void openAuthGuide(final DeviceBean device){
        Bundle bundle = new Bundle();
        // Appends the device id as a query: auth URL "B" with id "d1" gives "B?deviceId=d1".
        bundle.putString("Uri", AuthGuideConfig.getAuthUrl() + "?deviceId=" + device.getDevId());
        SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(AppServices.getApplication(), "tuyaweb", bundle));
    }

    private void skipDevice(final DeviceBean deviceBean) {
        // getNext() must be set before a cancel can happen.
        getNext().handle(deviceBean);
    }

    private boolean shouldShowAuthGuide(DeviceBean deviceBean) {
        Boolean isShown = AppPreferencesUtil.getBoolean(deviceBean.getCategory() + "_permission_guide_displayed");
        if(isShown != null && isShown)
            return false;
        // Requires both a listed category and a non-empty guide URL; if either is missing, the
        // result is false.
        return (deviceBean == null || deviceBean.getProductBean() == null) ? false :
                AuthGuideConfig.isAuthCategory(deviceBean.getProductBean().getCategory())
                && !TextUtils.isEmpty(AuthGuideConfig.getAuthUrl());
    }

    private int showBleKeepAliveDialog(final DeviceBean device){
        final Activity activity = ActivityTracker2.getCurrentActivity();
        if(activity == null || activity.isFinishing() || device == null
                || device.getProductBean() == null)
            return 2;
        // This flag is kept per device id, with the suffix joined directly to the id, so each
        // device asks once.
        Boolean isShown = AppPreferencesUtil.getBoolean(device.getDevId()
                + "bluetooth_keep_alive_permission_guide_displayed");
        if(isShown != null && isShown)
            return 2;

        View fill =  LayoutInflater.from(activity).inflate(PanelCallerResources.Layouts.panelcaller_custom_permission_dialog, null);
        final CheckBox ignoreTip = (CheckBox)fill.findViewById(PanelCallerResources.Ids.cb_ignore_tip);
        // The message includes the app name taken from the launcher agent.
        TextView tvDialogTip = (TextView) fill.findViewById(PanelCallerResources.Ids.tv_dialog_tip);
        tvDialogTip.setText(activity.getResources().getString(PanelCallerResources.Strings.panelcaller_custom_ble_keep_alive_permission_dialog_message,
                AppServices.getLauncherAgent().getAppName()));
        int colorTheme = ResourceUtils.getColor(activity, PanelCallerResources.Colors.ty_theme_color_b4_n1);
        int colorNormal = ResourceUtils.getColor(activity, PanelCallerResources.Colors.ty_theme_color_b4_n2);

        FamilyDialogUtils.showCustomViewDialog(activity, activity.getResources().getString(PanelCallerResources.Strings.panelcaller_custom_ble_keep_alive_permission_dialog_title), "",
                false, activity.getResources().getString(PanelCallerResources.Strings.panelcaller_custom_check), activity.getResources().getString(PanelCallerResources.Strings.ty_cancel),
                colorTheme, colorNormal, true, false, true, true, fill,
                (new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        if(ignoreTip.isChecked()){
                            AppPreferencesUtil.set(device.getDevId() + "bluetooth_keep_alive_permission_guide_displayed", true);
                        }
                        skipDevice(device);
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        // Confirm marks the device as handled and opens the keep-alive permission
                        // screen with action gotoPermission and the device id.
                        AppPreferencesUtil.set(device.getDevId() + "bluetooth_keep_alive_permission_guide_displayed", true);
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "gotoPermission");
                        bundle.putString("deviceId", device.getDevId());
                        SchemeRouter.openSchemeWithExtras(activity, "tuyaSmart://KeepAliveAppAction",bundle);
                        return true;
                    }
                }));
        return  0;

    }

    private boolean shouldShowBleKeepAliveGuide(DeviceBean deviceBean) {
        Boolean isShown = AppPreferencesUtil.getBoolean(deviceBean.getDevId()
                + "bluetooth_keep_alive_permission_guide_displayed");
        // Shows unless the flag was stored as true; an absent flag means the guide is still due.
        return isShown == null || !isShown;
    }

    private boolean hasBleKeepAlive(DeviceBean deviceBean){
        // Looks up the product config by the device's product id. A null or empty map, a null
        // device, an unknown product or null config metas all mean no keep-alive.
        HashMap<String, ProductRefBean> map = TuyaHomeSdk.getDataInstance().getProductRefList();
        boolean hasKeepAlive = false;
        if(map == null || map.isEmpty() ||  deviceBean == null){
            return hasKeepAlive;
        }
        ProductRefBean productRefBean = map.get(deviceBean.getProductId());
        if(productRefBean == null || productRefBean.getConfigMetas() == null){
            return hasKeepAlive;
        }
        // Only the presence of the key counts; its value is just logged at debug level.
        hasKeepAlive = productRefBean.getConfigMetas().containsKey("blueTooth_keep_alive");
        if(hasKeepAlive){
            Object util = productRefBean.getConfigMetas().get("blueTooth_keep_alive");
            L.d("CategoryCheck", String.format("key: %S, value: %S", "blueTooth_keep_alive",
                    util != null? util.toString(): "null")
            );
        }
        return hasKeepAlive;
    }

    @Override
    public void onCancel2() {
    }

}
