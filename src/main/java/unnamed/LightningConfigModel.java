/*
 * Runs two discovery searches for one gateway at the same time and turns each newly seen device
 * into a DeviceScanConfigBean, reported to the presenter's handler with code 1. startScanConfig
 * starts a sub-device activation, whose results are type 8 for activated or limit-reached devices.
 * It also starts a lightning search, whose results are type 9 and kept only when their server id
 * matches the gateway. The scanConfigs map is shared by both searches and never cleared, so each
 * device is reported once, even across restarts. stopScanConfig stops both searches once per
 * start, and stopLightningDevices cancels the lightning devices collected so far.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.activator.core.api.ITyActiveManager;
import com.tuya.smart.activator.core.api.ITyLightningSearchManager;
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightningConfigModel extends BaseModel {

    /**
     * Keyed by device id for activation results and by lightning uuid for lightning results.
     * Entries are never removed, so a device found again after a restart is not sent twice.
     */
    private Map<String, DeviceScanConfigBean> scanConfigs = new HashMap<>();
    /**
     * Lightning devices found so far, in discovery order; stopLightningDevices hands this list to
     * the search manager to cancel them.
     */
    private List<LightningSearchBean> lightningSearchBeans = new ArrayList<>();

    private ITyLightningSearchManager lightningSearchManager;
    private ITyActiveManager activeManager;
    /**
     * Gateway id from the latest startScanConfig. Lightning results whose server id differs are
     * dropped.
     */
    private String gwId;
    /**
     * Set by stopScanConfig and cleared by startScanConfig, so a second stopScanConfig (for
     * example onDestroy after an explicit stop) does nothing.
     */
    private boolean stopped;

    public LightningConfigModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        stopScanConfig();
    }

    public void startScanConfig(String id) {
        L.d("DeviceLightningConfigModel", "startScanConfig: gwId = " + id);
        this.gwId = id;
        // Clearing the flag before starting means the next stopScanConfig really stops these new
        // searches.
        stopped = false;
        startActiveSearch(id);
        startLightningSearch(id);
    }

    public void stopScanConfig() {
        if (!stopped) {
            stopped = true;
            stopActiveSearch();
            stopLightningSearch();
        }
    }

    private void startActiveSearch(String id) {
        activeManager = ActivatorFacade.INSTANCE.getActiveManager();
        // Activation runs under the given gateway with a timeout value of 120. Only success and
        // limit events are acted on; errors, find and bind events are ignored.
        activeManager.startActive(new ActivatorBuilder2()
            .setGwId(id)
            .setTimeout(120L)
            .setActiveModel(ActivatorMode.SUB)
            .setListener(new ITyDeviceActiveListener() {
                @Override
                public void onActiveError(TyDeviceActiveErrorBean errorBean) {}
                @Override
                public void onFind(String msg) {}
                @Override
                public void onActiveSuccess(DeviceBean deviceBean) {
                    L.d("DeviceLightningConfigModel", "SubSearch onActiveSuccess: " + deviceBean.getName());
                    onDeviceActive(deviceBean);
                }
                @Override
                public void onActiveLimited(TyDeviceActiveLimitBean activeLimitBean) {
                    onDeviceActiveLimit(activeLimitBean);
                }
                @Override
                public void onBind(String msg) {}
        }));
    }

    private void stopActiveSearch() {
        if (activeManager != null) {
            activeManager.stopActive();
        }
    }

    private void onDeviceActive(DeviceBean deviceBean) {
        // Null beans are ignored. An id already in the map is also ignored, so repeated success
        // events yield one result.
        if (deviceBean == null) {
            return;
        }

        String deviceId = deviceBean.getDevId();
        if (!scanConfigs.containsKey(deviceId)) {
            DeviceScanConfigBean configBean = new DeviceScanConfigBean();
            // Type 8 marks an activation result. The presenter tells a real device from a limit
            // record by which of deviceBean or errorRespBean is set.
            configBean.setDeviceType(8);
            configBean.setDeviceConfigId(deviceId);
            configBean.setDeviceConfigName(deviceBean.getName());
            configBean.setDeviceConfigIcon(deviceBean.getIconUrl());
            configBean.setDeviceBean(deviceBean);

            scanConfigs.put(deviceId, configBean);
            // Reported under code 1, the code the presenter's handleMessage reads, with this bean
            // as the result object.
            resultSuccess(1, configBean);
        }
    }

    private void onDeviceActiveLimit(TyDeviceActiveLimitBean activeLimitBean) {
        String id = activeLimitBean.getId();
        // A limit for an id already reported, by a success or an earlier limit, is skipped, so a
        // device is listed at most once.
        if (!scanConfigs.containsKey(id)) {
            DeviceScanConfigBean configBean = new DeviceScanConfigBean();
            configBean.setDeviceType(8);
            configBean.setDeviceConfigId(id);
            configBean.setDeviceConfigName(activeLimitBean.getName());
            configBean.setDeviceConfigIcon(activeLimitBean.getIconUrl());
            configBean.setErrorRespBean(activeLimitBean);

            scanConfigs.put(id, configBean);
            resultSuccess(1, configBean);
        }
    }

    private void stopLightningSearch() {
        if (lightningSearchManager != null) {
            lightningSearchManager.stopSearch();
        }
    }

    private void startLightningSearch(String gwId) {
        List<String> list = new ArrayList<>();
        list.add(gwId);

        lightningSearchManager = ActivatorFacade.INSTANCE.getLightningSearchManager();
        // The gateway id is the only entry in the search list. Responses without a lightning
        // search bean are dropped before onLightningFound.
        lightningSearchManager.startSearch(list, 120L, 120L,
            new IDataResponse<SearchDeviceInfoBean>() {
                @Override
                public void onResponse(SearchDeviceInfoBean response) {
                    if (response == null || response.getLightningSearchBean() == null) {
                        return;
                    }
                    L.d("DeviceLightningConfigModel", "Lightning onResponse: " + response.getName());
                    onLightningFound(response);
                }
        });
    }

    private void onLightningFound(SearchDeviceInfoBean deviceInfoBean) {
        // TextUtils.equals treats two nulls as equal, so if no gateway id was set, only results
        // with a null server id pass.
        if (!TextUtils.equals(gwId, deviceInfoBean.getLightningSearchBean().getServerId())) {
            return;
        }

        if (!scanConfigs.containsKey(deviceInfoBean.getLightningSearchBean().getUuid())) {
            DeviceScanConfigBean scanConfigBean = new DeviceScanConfigBean();
            scanConfigBean.setDeviceType(9);
            scanConfigBean.setDeviceConfigId(deviceInfoBean.getLightningSearchBean().getUuid());
            scanConfigBean.setDeviceConfigName(deviceInfoBean.getName());
            scanConfigBean.setDeviceConfigIcon(deviceInfoBean.getIcon());
            scanConfigBean.setLightningBean(deviceInfoBean.getLightningSearchBean());

            scanConfigs.put(deviceInfoBean.getLightningSearchBean().getUuid(), scanConfigBean);
            resultSuccess(1, scanConfigBean);
            // Only lightning results are collected here, so stopLightningDevices cancels those and
            // never activated sub-devices.
            lightningSearchBeans.add(deviceInfoBean.getLightningSearchBean());
        }
    }

    public void stopLightningDevices() {
        // If no lightning device has been found, or no search has started, nothing is cancelled.
        if (lightningSearchBeans != null && !lightningSearchBeans.isEmpty()) {
            if (lightningSearchManager != null) {
                lightningSearchManager.cancel(lightningSearchBeans);
            }
        }
    }
}
