/*
 * Routes scanned-code actions and device requests into device pairing flows. dispatchAction parses
 * a JSON payload and, by action type, shows a product confirm popup, starts a UUID-based QR
 * config, binds an NB device or adds a virtual device. The binding paths send a request for the
 * current home taken from DeviceConfigManager3, query the new device on success and hand it to
 * openDevicePanel, which closes pairing screens and notifies DeviceConfigManager3.
 * startConfigForDevice picks a parent gateway, then uses startGuidedConfig or the all-devices
 * config screen. One lazily created instance holds the guide service looked up once in the
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.deviceconfig.base.activity.ConfigAllDMSActivity;
import com.tuya.smart.deviceconfig.base.activity.DeviceBaseBindSuccessActivity;
import com.tuya.smart.deviceconfig.base.activity.DeviceResetActivity;
import com.tuya.smart.deviceconfig.base.bean.CommonDeviceBean;
import com.tuya.smart.deviceconfig.base.bean.DevVirtualAdd;
import com.tuya.smart.deviceconfig.base.bean.ScanActionDataBean;
import com.tuya.smart.deviceconfig.base.bean.ScanBean;
import com.tuya.smart.deviceconfig.lightning.activity.DeviceLightningConfigActivity;
import com.tuya.smart.deviceconfig.qr.activity.DeviceQRCodeConfigActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceConfigManager2 {
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static DeviceConfigManager2 deviceConfigManager2;
    /**
     * Looked up once by class name and may be null, which is why startProductConfig and
     * startGuidedConfig check it before use.
     */
    private TyGuideDeviceService guideDeviceService;

    private DeviceConfigManager2(){
        guideDeviceService = (TyGuideDeviceService) ServiceManager.getInstance().getService(TyGuideDeviceService.class.getName());
    }
    public static DeviceConfigManager2 getInstance(){
        if(deviceConfigManager2 == null){
            deviceConfigManager2 = new DeviceConfigManager2();
        }
        return deviceConfigManager2;
    }

    /**
     * type picks the branch, data is the JSON action payload, and conType only matters for the
     * UUID and NB branches; an unknown type does nothing. The UUID and NB branches cast context to
     * Activity and finish it right after starting the flow, so they require an Activity.
     */
    public void dispatchAction(Context context, String type, String data,  String conType) {
        ScanActionDataBean actionDate;
        try {
            // Any parse failure is swallowed and the action is dropped without feedback.
            actionDate = JSONObject.parseObject(data, ScanActionDataBean.class);
        } catch (Exception e) {
            return;
        }
        if (actionDate == null) return;
        if (TextUtils.equals(type, "device_net_conn")) { // config
            startProductConfig(context, actionDate);
        } else if (TextUtils.equals(type, "device_net_conn_multi_ver")) { // uuid config
            String uuid = actionDate.getUuid();
            // The activity is finished on the next line even when startConfigFromUuid does
            // nothing, for example with an empty uuid or a gprs conType.
            startConfigFromUuid((Activity) context, uuid, conType);
            ((Activity) context).finish();
        } else if (TextUtils.equals(type, "device_net_conn_bind_nb")) { // nb dev
            String qrCode = actionDate.getId();
            bindNbDevice((Activity) context, qrCode, conType);
            ((Activity) context).finish();
        } else if (TextUtils.equals(type, "device_net_conn_virtual")) { // virtual dev
            String token = actionDate.getToken();
            String productId = actionDate.getProductId();
            // The keys "productId" and "token" are the ones addVirtualDevice reads. No
            // "configInfo" key is added, so on this path the stored panel flag comes out false.
            Bundle bundle = new Bundle();
            bundle.putString("productId", productId);
            bundle.putString("token", token);
            addVirtualDevice(context, bundle);
        }
    }

    /**
     * With a non-empty uuid: gprs and nb_iot do nothing, qrcode posts the uuid as an event
     * message, and any other conType, including null, opens DeviceQRCodeConfigActivity.
     */
    private void startConfigFromUuid(Activity activity, String uuid, String conType) {
        if (!TextUtils.isEmpty(uuid)) {
            if (!TextUtils.equals(conType, "gprs") && !TextUtils.equals(conType, "nb_iot")) {
                if (TextUtils.equals(conType, "qrcode")) {
                    EventPoster.postMessage(uuid);
                } else {
                    DeviceQRCodeConfigActivity.start(activity, uuid);
                }
            }
        }
    }

    /**
     * Sends a virtual-device add request for the current home, using the product id and token from
     * the bundle. On success it stores a per-device panel flag, queries the device and opens its
     * panel with the same bundle. The caller is finished as soon as the request is sent, before
     * any result arrives, so the callbacks toast through the application context.
     */
    public void addVirtualDevice(Context context, Bundle bundle) {
        long homeId = DeviceConfigManager3.getInstance().getCurrentHomeId();
        String pid = bundle.getString("productId");
        String requestTokenOfVirDeviceBind = bundle.getString("token");
        String configInfo = bundle.getString("configInfo");
        new ProductRequestBusiness().addVirtualDevice(homeId, pid, requestTokenOfVirDeviceBind,
                new Business.ResultListener<DevVirtualAdd>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, DevVirtualAdd devVirtualAdd, String s) {
                        ToastUtils3.showToast(TuyaSdk.getApplication(), businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, DevVirtualAdd devVirtualAdd, String s) {
                        // The key is the fixed prefix plus the device id. The value is true only
                        // when configInfo is exactly "true"; a null or any other string stores
                        // false.
                        AppPreferencesUtil.set("tyrct_universal_panel" + devVirtualAdd.getDevId(), TextUtils.equals(configInfo, "true"));
                        TuyaHomeSdk.getDataInstance().queryDev(devVirtualAdd.getDevId(), new ITuyaDataCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                DeviceBean bean = (DeviceBean) data;
                                // A non-null bundle makes openDevicePanel post a DpActionEvent
                                // carrying this bundle instead of taking the activation-failed
                                // branch.
                                openDevicePanel(bean.getDevId(), bundle);
                            }
                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                ToastUtils3.showToast(TuyaSdk.getApplication(), errorMessage);
                            }
                        });
                    }
                });
        if (context instanceof Activity){
            ((Activity) context).finish();
        }
    }

    /**
     * Needs a product scheme, or it returns with no UI. Each wgList entry is sorted by its first
     * link mode: WN entries go to wnBean and all others to wgBean. A later entry of the same kind
     * overwrites an earlier one, so the last one wins. Every entry must have at least one link
     * mode, because get(0) is used.
     */
    private void startProductConfig(Context context, ScanActionDataBean bean) {
        if (bean == null) return;
        CategoryLevelThirdBean scheme = bean.getProductSchemeData();
        if (scheme == null) {
            return;
        }
        CategoryLevelThirdBean wnBean = null;
        CategoryLevelThirdBean wgBean = null;
        if (bean.getWgList() != null) {
            for (CategoryLevelThirdBean c : bean.getWgList()) {
                if (c.getLinkModes().get(0).getLinkMode() == DeviceConfigType.WN.getType()) {
                    wnBean = c;
                } else {
                    wgBean = c;
                }
            }
            // Either bean may still be null here when no entry of that kind was in the list.
            if (guideDeviceService != null) {
                guideDeviceService.a(wnBean);
                guideDeviceService.b(wgBean);
            }
        }
        // The scheme is stored before the popup opens, so it is already set when the confirm
        // button starts the config flow.
        ActivatorStore.setCategoryBean(scheme);
        showConfirmPopup(context, scheme, wnBean, wgBean);
    }

    /**
     * context must be an Activity. The popup is the screen width minus 60 px, so a 1080 px display
     * gives 1020. It is shown centred over the decor view with a 0.5 dim overlay. Close finishes
     * the activity, and confirm starts config with the scheme and both gateway beans. With no
     * window, the activity is finished and no popup is shown.
     */
    private void showConfirmPopup(final Context context, final CategoryLevelThirdBean scheme, final CategoryLevelThirdBean wnBean, final CategoryLevelThirdBean wgBean) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        View mDeviceConfirmView = LayoutInflater.from(context).inflate(AppResource.layout.config_prepare_confirm_layout, null);
        final PopupWindow mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(mDeviceConfirmView);
        mPopupWindow.setWidth(width - 60);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(AppResource.style.style_pop_animation);
        final Window itemSafeWindow = ((Activity)context).getWindow();
        if (itemSafeWindow != null) {
            mPopupWindow.showAtLocation(itemSafeWindow.getDecorView(), Gravity.CENTER, 0, 0);
            // The overlay is removed by the dismiss listener below, so the dim clears whichever
            // button or action closes the popup.
            DisplayUtilKt.showDimOverlay((ViewGroup) itemSafeWindow.getDecorView(), 0.5F);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    DisplayUtilKt.clearOverlay((ViewGroup) itemSafeWindow.getDecorView());
                }
            });
            mDeviceConfirmView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning true while the popup is showing consumes touches on the card
                    // itself.
                    return mPopupWindow.isShowing();
                }
            });
            TextView tvDeviceName = (TextView) mDeviceConfirmView.findViewById(AppResource.id.tv_device_name_view);
            tvDeviceName.setText(scheme.getName());
            SimpleDraweeView mDeviceIconView = (SimpleDraweeView)mDeviceConfirmView.findViewById(AppResource.id.device_icon_view);
            mDeviceIconView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            // An empty icon URL leaves the image view without an image.
            if (!TextUtils.isEmpty(scheme.getIcon())) {
                mDeviceIconView.setImageURI(Uri.parse(scheme.getIcon()));
            }
            mDeviceConfirmView.findViewById(AppResource.id.iv_prepare_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    mPopupWindow.dismiss();
                    ((Activity)context).finish();
                }
            });
            mDeviceConfirmView.findViewById(AppResource.id.confirm_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    mPopupWindow.dismiss();
                    // The parent id is null here because scheme-based config has no gateway chosen
                    // yet.
                    DeviceCategoryPresenter.navigateToConfig(context, scheme, wnBean, wgBean, null, true);
                }
            });
        } else {
            ((Activity)context).finish();
        }
    }

    /**
     * gprs and qrcode do nothing. nb_iot only posts a non-empty code as an event message. Any
     * other conType, including the null from handleScanResult, binds through the server with the
     * current home and time zone. On success the device is queried, cached and the bind-success
     * screen opens.
     */
    private void bindNbDevice(final Activity activity, final String qrCode, String conType) {
        if (TextUtils.equals(conType, "gprs") || TextUtils.equals(conType, "qrcode")) return;
        if (TextUtils.equals(conType, "nb_iot")) {
            if (!TextUtils.isEmpty(qrCode)) {
                EventPoster.postMessage(qrCode);
            }
        } else {
            long homdId = DeviceConfigManager3.getInstance().getCurrentHomeId();
            // One tracking event is sent before the request and another from the failure or
            // success callback, each under its own fixed identifier, with the code as the token.
            reportToken(qrCode, "6d71f72bdada66f4cbe303aaeacf8b9e");
            new ProductRequestBusiness().bindNbDevice(qrCode, homdId, DateUtils2.getTimeZone(), new Business.ResultListener<DeviceBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, DeviceBean deviceBean, String s) {
                    ToastUtils3.showToast(activity, businessResponse.getErrorMsg());
                    reportToken(qrCode, "0bf03be520115101f6162aa1859b63f2");
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, DeviceBean deviceBean, String s) {
                    reportToken(qrCode , "828c6e2e08bbb7576ac9898d3ec5cde5");
                    TuyaHomeSdk.getDataInstance().queryDev(deviceBean.getDevId(), new ITuyaDataCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            DeviceBean bean = (DeviceBean)data;
                            // The device is added to DeviceCache before the success screen starts.
                            DeviceCache.getInstance().addDevice(bean);
                            final Intent intent =
                                    new Intent(activity, DeviceBaseBindSuccessActivity.class);
                            ActivityNavigator.startActivityWithIntent(activity, intent, 0, true);
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtils3.showToast(TuyaSdk.getApplication(), errorMessage);
                        }
                    });
                }
            });
        }
    }

    /**
     * The time is sent in whole seconds, so 1700000123456 ms becomes "1700000123".
     */
    private void reportToken(String token, String event) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("currentTime", String.valueOf(System.currentTimeMillis() / 1000));
        StatTracker.getInstance().trackEventWithParams(event, params);
    }

    /**
     * The server parses the code. Only the "device_net_conn_bind_nb" action is handled, and every
     * other action or an empty action name is ignored. The action data is serialized back to JSON
     * and parsed into ScanActionDataBean, with conversion errors swallowed. A null conType sends
     * bindNbDevice down its server-bind branch, and a non-Activity context skips the bind.
     */
    public void handleScanResult(final Context context, String qrCode) {
        if (TextUtils.isEmpty(qrCode)) return;
        new ProductRequestBusiness().parseQrCode(qrCode, new Business.ResultListener<ScanBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ScanBean scanBean, String s) {
                ToastUtils3.showToast(context, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ScanBean scanBean, String s) {
                if (scanBean == null || TextUtils.isEmpty(scanBean.getActionName())) {
                    return;
                }
                if (scanBean.getActionName().equals("device_net_conn_bind_nb")) {
                    try {
                        ScanActionDataBean actionDataBean = JSONObject.parseObject(JSONObject.toJSONString(scanBean.getActionData()), ScanActionDataBean.class);
                        if (actionDataBean != null && context instanceof Activity) {
                            bindNbDevice(((Activity) context), actionDataBean.getId(), null);
                        }
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    /**
     * An empty productKey returns before the loading dialog appears. Both callbacks dismiss the
     * dialog if it is showing. On success only the first scheme is used: it and jsonConfig are
     * stored in ActivatorStore, and the reset screen opens with the scheme's first link mode type.
     * A null or empty list does nothing further.
     */
    public void startResetFlow(final Context context, String productKey, final String jsonConfig) {
        if (TextUtils.isEmpty(productKey)) return;
        LoadingDialog.show(context, AppResource.StringRes.loading);
        new ProductRequestBusiness().getCategorySchemeList(productKey, new Business.ResultListener<ArrayList<CategoryLevelThirdBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CategoryLevelThirdBean> categoryLevelThirdBeans, String s) {
                boolean isShowLoading = LoadingDialog.isShowing();
                if (isShowLoading){
                    LoadingDialog.dismiss();
                }
                ToastUtils3.showToast(context, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CategoryLevelThirdBean> categoryLevelThirdBeans, String ss) {
                boolean isShowLoading = LoadingDialog.isShowing();
                if (isShowLoading){
                    LoadingDialog.dismiss();
                }
                if (categoryLevelThirdBeans != null && !categoryLevelThirdBeans.isEmpty() && categoryLevelThirdBeans.get(0) != null) {
                    ActivatorStore.setCategoryBean(categoryLevelThirdBeans.get(0));
                    ActivatorStore.setScanDevJson(jsonConfig);
                    DeviceResetActivity.a.a(context, categoryLevelThirdBeans.get(0).getLinkModeTypes().get(0));
                }
            }
        });

    }

    /**
     * An empty name falls back to the uuid, so uuid "abc" with name "" binds as "abc". The caller
     * is finished right after the request is sent. On success the panel opens with a null bundle,
     * which takes openDevicePanel's notifyActiveFailed branch.
     */
    public void addCommonDevice(Context context, String uuid, String name) {
        if (TextUtils.isEmpty(name)) {
            name = uuid;
        }
        long homeId = DeviceConfigManager3.getInstance().getCurrentHomeId();
        new ProductRequestBusiness().bindDevice(homeId, uuid, name, DateUtils2.getTimeZone(), new Business.ResultListener<CommonDeviceBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommonDeviceBean commonDeviceBean, String s) {
                ToastUtils3.showToast(TuyaSdk.getApplication(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommonDeviceBean commonDeviceBean, String s) {
                TuyaHomeSdk.getDataInstance().queryDev(commonDeviceBean.getDevId(), new ITuyaDataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        DeviceBean bean = (DeviceBean) data;
                        openDevicePanel(bean.getDevId(), null);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtils3.showToast(TuyaSdk.getApplication(), errorMessage);
                    }
                });
            }
        });
        if (context instanceof Activity){
            ((Activity) context).finish();
        }
    }

    /**
     * Posts "close_all" first, then reports the single device id as found. The bundle then picks
     * the last step: non-null posts a DpActionEvent with it on the SDK event bus, and null calls
     * notifyActiveFailed for the same id.
     */
    private void openDevicePanel(String deviceId, Bundle bundle) {
        List<String> ids = new ArrayList<>();
        ids.add(deviceId);
        EventPoster.postString("close_all");
        DeviceConfigManager3.getInstance().notifyDevicesFound(ids);
        if (bundle != null) {
            DpActionEvent event = new DpActionEvent(deviceId);
            event.setBundle(bundle);
            TuyaSmartSdk.getEventBus().post(event);
        } else
            DeviceConfigManager3.getInstance().notifyActiveFailed(deviceId);
    }

    public void openConfigPage(String qrCode) {
        if (TextUtils.isEmpty(qrCode)) return;
        // Uses the same message event as the qrcode and nb_iot branches above.
        EventPoster.postMessage(qrCode);
    }

    public void openLightningConfig(Context context, String deviceId) {
        DeviceLightningConfigActivity.start(context, deviceId);
    }

    /**
     * An unknown device id does nothing. ZigBee and 433 sub-devices use their mesh id as the
     * parent. A device with no parent id goes straight to guided config without a parent, and
     * other devices use their parent id. Guided config with a parent runs only when that parent is
     * found and online; otherwise the all-devices config screen opens.
     */
    public void startConfigForDevice(Context context, String devId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return;
        }
        String productId = deviceBean.getProductId();
        DeviceBean parentDevice;
        if (deviceBean.isZigBeeSubDev() || deviceBean.is433SubDev()) {
            parentDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getMeshId());
        } else if (TextUtils.isEmpty(deviceBean.getParentId())) {
            startGuidedConfig(context, productId, null);
            return;
        } else {
            parentDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getParentId());
        }
        if (parentDevice != null && parentDevice.getIsOnline()) {
            startGuidedConfig(context, productId, parentDevice.getDevId());
        } else {
            ConfigAllDMSActivity.start(context);
        }
    }

    /**
     * Fetches the level-three category for the product. Non-null data navigates to config with the
     * given parent id, null data does nothing, and an error opens the all-devices config screen.
     * With no guide service, nothing happens and no callback runs.
     */
    private void startGuidedConfig(final Context context, String productId, final String parentId) {
        if (guideDeviceService != null) {
            guideDeviceService.getLevelThirdAsync(1, productId, new IResultResponse<CategoryLevelThirdBean>() {
                @Override
                public void onSuccess(CategoryLevelThirdBean data) {
                    if (data != null) {
                        DeviceCategoryPresenter.navigateToConfig(context, data, null, null, parentId, true);
                    }
                }

                @Override
                public void onError(String code, String error) {
                    ConfigAllDMSActivity.start(context);
                }
            });
        }
    }

}
