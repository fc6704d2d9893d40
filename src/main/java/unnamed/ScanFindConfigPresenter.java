/*
 * Routes the device-scan screen to the next configuration step and builds the completion screen
 * from the results. Two shared lists, activeDevices and failedDevices, are filled by each result
 * method and then serialized by showApModeDialog into extras for FreeScanConfigCompleteActivity,
 * together with a numeric config type. Every path that opens that screen first clears or refills
 * both lists, so only the latest batch is shown. scanConfigs holds the caller's scan entries,
 * which updateConfigStatus, findScanConfig and updateDeviceList read and change. Navigation and
 * dialogs cast context to Activity, so the presenter must be built with one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanConfigCompleteActivity;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanDeviceBindActivity;
import com.tuya.smart.deviceconfig.auto.activity.LightningDeviceBindActivity;
import com.tuya.smart.deviceconfig.auto.view.IScanFindConfigView;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.searchv2.blewifi.SearchBleWifiConfigActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanFindConfigPresenter extends BasePresenter {

    private IScanFindConfigView view;
    protected Context context;
    protected List<TyDeviceActiveLimitBean> failedDevices = new ArrayList<>();
    private List<DeviceBean> activeDevices = new ArrayList<>();
    protected List<DeviceScanConfigBean> scanConfigs = new ArrayList<>();

    public ScanFindConfigPresenter(Context context, IScanFindConfigView view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    public void setScanConfigs(List<DeviceScanConfigBean> beanList) {
        // Clearing and copying keeps this list separate from the caller's, but the beans
        // themselves are shared, so status and extra changes made here reach the caller's entries.
        // A null beanList makes addAll throw.
        scanConfigs.clear();
        this.scanConfigs.addAll(beanList);
    }

    /**
     * free scanning binding
     */
    public void openFreeScanBind(DeviceScanConfigBean scanConfigBean) {
        // The bean travels as a fastjson string under configBean. openFreeScanRetryBind opens the
        // same activity with 2046 instead of 2047, so the two launches come back under different
        // request codes.
        Intent intent = new Intent(context, FreeScanDeviceBindActivity.class);
        intent.putExtra("configBean", JSONObject.toJSONString(scanConfigBean));
        ActivityNavigator.startActivityForResult((Activity) context, intent
                , 2047, 0, false);
    }

    public void openBleWifiConfig(DeviceScanConfigBean configBean) {
        SearchBleWifiConfigActivity.a.a((Activity) context
                , 2047, configBean.getDeviceConfigId());
    }

    /**
     * Mesh
     */
    public void openMeshDialog(DeviceScanConfigBean configBean, String deviceId) {
        // Both mesh dialogs use the meshDialogConfig route with request code 2048. This one sends
        // the config's data serialized to JSON with type 0, while openMeshDialogWithExtra sends
        // the raw extra string, which updateDeviceList sets from meshInfo, with type 1.
        Bundle bundle = new Bundle();
        String deviceConfigBean = JSON.toJSONString(configBean.getData());
        bundle.putString("config_id", configBean.getDeviceConfigId());
        bundle.putString("data", deviceConfigBean);
        bundle.putInt("type", 0);
        bundle.putString("mesh_type", deviceId);
        SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "meshDialogConfig", bundle).setRequestCode(2048));
    }

    public void openMeshDialogWithExtra(DeviceScanConfigBean configBean, String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("config_id", configBean.getDeviceConfigId());
        bundle.putString("data", configBean.getExtra());
        bundle.putInt("type", 1);
        bundle.putString("mesh_type", deviceId);
        SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "meshDialogConfig", bundle).setRequestCode(2048));
    }

    public void openMeshGwDialog(DeviceScanConfigBean configBean) {
        // This gateway variant has its own route and request code 2049 and adds no type or
        // mesh_type keys.
        Bundle bundle = new Bundle();
        String deviceConfigBean = JSON.toJSONString(configBean.getData());
        bundle.putString("config_id", configBean.getDeviceConfigId());
        bundle.putString("data", deviceConfigBean);
        SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "meshGwDialogConfig", bundle).setRequestCode(2049));
    }

    public void openFreeScanRetryBind(DeviceScanConfigBean configBean) {
        Intent intent = new Intent(context, FreeScanDeviceBindActivity.class);
        intent.putExtra("configBean", JSONObject.toJSONString(configBean));
        ActivityNavigator.startActivityForResult((Activity) context, intent
                , 2046, 0, false);

    }

    public void openLightningBind(List<DeviceScanConfigBean> checkedConfigs) {
        LightningDeviceBindActivity.start(context, checkedConfigs);
    }

    /**
     * Lightning search results
     */
    public void setLightningSearchResults(List<LightningSearchBean> bean) {
        ActivatorFacade.INSTANCE.getLightningSearchStore().setSearchBeans(bean);
    }

    /**
     * From the scanning device list
     */
    public void onSelectedDevicesConfirmed(List<DeviceScanConfigBean> checkedConfigs) {
        // No bind request is made here. Selected entries are split by whether they carry an error
        // bean or a device bean, and the completion screen opens with type 8. An entry with
        // neither is dropped, and one with both counts only as failed.
        if (null == checkedConfigs || checkedConfigs.size() == 0) {
            return;
        }

        failedDevices.clear();
        activeDevices.clear();

        for (DeviceScanConfigBean scanConfigBean : checkedConfigs) {
            if (scanConfigBean == null || !scanConfigBean.isSelected()) {
                continue;
            }
            if (scanConfigBean.getErrorRespBean() != null) {
                failedDevices.add(scanConfigBean.getErrorRespBean());
            } else if (scanConfigBean.getDeviceBean() != null) {
                activeDevices.add(scanConfigBean.getDeviceBean());
            }
        }
        showApModeDialog(8, null);
    }

    public void bindSelectedDevices(List<DeviceScanConfigBean> checkedConfigs) {
        long homeId = DeviceConfigManager.getInstance().getCurrentHomeId();
        // A home id of 0 returns before the lists or the loading view are touched.
        if (homeId == 0) {
            return;
        }
        failedDevices.clear();

        List<String> devIds = new ArrayList<>();
        final List<DeviceBean> devices = new ArrayList<>();
        // Example: selected A with an error bean, selected B with device bean b, and unselected C
        // give failedDevices = [A's error] and devIds = [b's id], so one bind request is sent.
        for (DeviceScanConfigBean scanConfigBean : checkedConfigs) {
            if (scanConfigBean == null || !scanConfigBean.isSelected()) {
                continue;
            }
            if (scanConfigBean.getErrorRespBean() != null) {
                failedDevices.add(scanConfigBean.getErrorRespBean());
            } else if (scanConfigBean.getDeviceBean() != null) {
                devIds.add(scanConfigBean.getDeviceBean().getDevId());
                devices.add(scanConfigBean.getDeviceBean());
            }
        }
        // With nothing to bind, the loading view is hidden, and the completion screen opens with
        // type 1 only if some selected entry failed; otherwise the method ends with no screen.
        if (devIds.size() == 0) {
            initView();
            if (failedDevices.size() > 0) {
                activeDevices.clear();
                showApModeDialog(1, null);
            }
            return;
        }

        TuyaHomeSdk.newHomeInstance(homeId).bindNewConfigDevs(devIds, new IResultCallback() {

            @Override
            public void onError(String code, String error) {
                // No completion screen opens on failure; only the SDK's error text is shown as a
                // toast.
                initView();
                ToastUtils.showToast(context, error);
            }

            @Override
            public void onSuccess() {
                // activeDevices is replaced only after the bind succeeds, so this path lists only
                // devices whose bind went through.
                activeDevices.clear();
                activeDevices.addAll(devices);
                initView();
                showApModeDialog(1, null);
            }
        });
    }

    public void saveBindResults(List<String> successDevIds, List<String> failDevIds) {
        ActivatorFacade.INSTANCE.saveBindResults(successDevIds, failDevIds);
    }

    /**
     * Hides the loading view
     */
    private void initView() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });

    }

    /**
     * Each list becomes a fastjson array string only when it is non-empty, so an empty list adds
     * no key. configId is added only for a non-empty id, and every launch uses request code 2222.
     */
    private void showApModeDialog(int type, String id) {
        Intent intent = new Intent(context, FreeScanConfigCompleteActivity.class);
        if (activeDevices != null && activeDevices.size() > 0) {
            intent.putExtra("activeBeansJson", JSONObject.toJSONString(activeDevices));
        }

        if (null != failedDevices && failedDevices.size() > 0) {
            intent.putExtra("unbindBeansJson", JSONObject.toJSONString(failedDevices));
        }
        intent.putExtra("configType", type);
        if (!TextUtils.isEmpty(id))
            intent.putExtra("configId", id);
        ActivityNavigator.startActivityForResult((Activity) context, intent
                , 2222, 0, false);
    }

    public void showConfigSuccess(String id, boolean is5G) {
        // This reads back what an activation left in DeviceCache, such as the successes and active
        // limits stored by LightningBindPresenter, and shows them with type 3. When is5G is false,
        // the cache is not read, and only the warning dialog for type 3 appears.
        activeDevices.clear();
        failedDevices.clear();
        if (is5G) {
            List<DeviceBean> beanList = DeviceCache.getInstance().getDevices();
            if (beanList != null) {
                activeDevices.addAll(beanList);
            }

            List<TyDeviceActiveLimitBean> activeLimits = DeviceCache.getInstance().getActiveLimits();
            if (activeLimits != null) {
                failedDevices.addAll(activeLimits);
            }

            showApModeDialog(3, id);
        } else {
            show5GWarningDialog(3);
        }
    }

    /**
     * Same as showConfigSuccess except for type 9, which the warning dialog sends to the network
     * help page.
     */
    public void showConfigDone(String id, boolean is5G) {
        activeDevices.clear();
        failedDevices.clear();
        if (is5G) {
            List<DeviceBean> beanList = DeviceCache.getInstance().getDevices();
            if (beanList != null) {
                activeDevices.addAll(beanList);
            }

            List<TyDeviceActiveLimitBean> activeLimits = DeviceCache.getInstance().getActiveLimits();
            if (activeLimits != null) {
                failedDevices.addAll(activeLimits);
            }

            showApModeDialog(9, id);
        } else {
            show5GWarningDialog(9);
        }
    }

    private void openDomainWebPage(String bizCode, String key) {
        // The page opens through the tuyaweb route only for a non-empty URL; a lookup error is
        // ignored, so nothing is shown.
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey(bizCode, key, new IQurryDomainCallback() {
            @Override
            public void onSuccess(String url) {
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Uri", url);
                    SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "tuyaweb", bundle));
                }
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    /**
     * The type only chooses the help page behind the cancel button: 2, 4 and 6 open FAQ key mesh4,
     * and any other type opens network. For example, showSingleDeviceResult with is5G false passes
     * 2, so mesh4 opens. Both buttons return true.
     */
    public void show5GWarningDialog(final int type) {
        FamilyDialogUtils.showCustomViewDialog((Activity) context, "", "",
                LayoutInflater.from(context).inflate(R.layout.config_failure_icon_layout, null)
                , context.getString(R.string.ty_ez_help)
                , context.getString(R.string.ty_ez_status_failed_know)
                , new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        if (type == 2
                                || type == 4
                                || type == 6)
                            openDomainWebPage("faq", "mesh4");
                        else {
                            openDomainWebPage("faq", "network");
                        }
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        return true;
                    }
                });
    }

    public void showSingleDeviceResult(String configId, String devId, String name, boolean is5G) {
        if (is5G) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            // When local device data has no entry for devId, a minimal bean with just the id and
            // the given name is built, so the completion screen still gets a row.
            if (deviceBean == null) {
                deviceBean = new DeviceBean();
                deviceBean.setDevId(devId);
                deviceBean.setName(name);
            }

            activeDevices.clear();
            activeDevices.add(deviceBean);

            failedDevices.clear();
            showApModeDialog(2, configId);
        } else {
            show5GWarningDialog(2);
        }
    }

    public void showSingleErrorResult(String configId, String errorCode, String errorMsg, String id, String iconUrl, String name) {
        // Unlike the other single-device results, this has no is5G check and always opens type 2,
        // with the built error bean as the only failed entry.
        TyDeviceActiveLimitBean limitBean = new TyDeviceActiveLimitBean();
        limitBean.setErrorCode(errorCode);
        limitBean.setErrorMsg(errorMsg);
        limitBean.setId(id);
        limitBean.setIconUrl(iconUrl);
        limitBean.setName(name);
        activeDevices.clear();

        failedDevices.clear();
        failedDevices.add(limitBean);
        showApModeDialog(2, configId);
    }

    public void showSingleDeviceFailure(String configId, String devId, String name, boolean is5G) {
        // With is5G true, the device goes into activeDevices rather than failedDevices, under type
        // 4. Either way the scan entry's status is updated afterwards, ending as 4099 when is5G is
        // true and 4098 otherwise.
        if (is5G) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                deviceBean = new DeviceBean();
                deviceBean.setDevId(devId);
                deviceBean.setName(name);
            }

            failedDevices.clear();
            activeDevices.clear();
            activeDevices.add(deviceBean);

            showApModeDialog(4, configId);
        } else {
            show5GWarningDialog(4);
        }

        updateConfigStatus(configId, is5G);
    }

    /**
     * Every entry with a matching config id is updated, not just the first one; an id that matches
     * nothing changes nothing.
     */
    public void updateConfigStatus(String configId, boolean is5G) {
        if (scanConfigs != null && scanConfigs.size() > 0) {
            for (DeviceScanConfigBean scanConfigBean : scanConfigs) {
                if (TextUtils.equals(scanConfigBean.getDeviceConfigId(), configId)) {
                    scanConfigBean.setConfigStatus(is5G ? 4099
                            : 4098);
                }
            }
        }
    }

    public void updateDeviceList(String id, List<String> devIds, String meshInfo) {
        if (devIds == null) {
            return;
        }
        failedDevices.clear();
        activeDevices.clear();
        // containsDevice checks the list being built, so a repeated id is added once, and ids
        // unknown to local device data are dropped. Example: devIds [a, a, x] with x unknown gives
        // activeDevices [a].
        for (String devId : devIds) {
            if (containsDevice(devId)) {
                continue;
            }
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean != null) {
                activeDevices.add(deviceBean);
            }
        }

        DeviceScanConfigBean scanConfigBean = findScanConfig(id);
        if (scanConfigBean != null) {
            scanConfigBean.setExtra(meshInfo);
        }
        // The branch follows the ids passed in, not what was found. An empty devIds marks the
        // entry 4098 and opens nothing, while a non-empty list opens type 5 even when no device
        // was found.
        if (devIds.size() == 0) {
            updateConfigStatus(id, false);
        } else {
            showApModeDialog(5, id);
        }
    }

    private boolean containsDevice(String devId) {
        for (DeviceBean deviceBean : activeDevices) {
            if (TextUtils.equals(deviceBean.getDevId(), devId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry whose config id matches, or null when none matches or the list is
     * empty.
     */
    public DeviceScanConfigBean findScanConfig(String id) {
        if (scanConfigs != null && scanConfigs.size() > 0) {
            for (DeviceScanConfigBean scanConfigBean : scanConfigs) {
                if (TextUtils.equals(scanConfigBean.getDeviceConfigId(), id)) {
                    return scanConfigBean;
                }
            }
        }
        return null;
    }

    public void removeDevices(List<String> devIds) {
        if (devIds == null || devIds.size() == 0) {
            return;
        }
        // Ids missing from local device data are skipped. The removal callbacks do nothing, so the
        // caller learns nothing about success or failure.
        for (String devId : devIds) {
            if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
                continue;
            }
            ITuyaDevice mDevice = TuyaHomeSdk.newDeviceInstance(devId);
            if (null != mDevice) {
                mDevice.removeDevice(new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
        }
    }

}
