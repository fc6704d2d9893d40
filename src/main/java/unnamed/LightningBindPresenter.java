/*
 * Drives one batch activation of devices found by lightning search and keeps a result row per
 * device for the view. startActivation hands every non-null config to the active manager. Each
 * success or limited device goes through addResult. An SDK error or a 120000 ms timer ends the
 * batch through finishWithError, which adds failure rows for devices that have no result yet. A
 * result that arrives after that replaces the device's failure row. stopActivation, also run from
 * onDestroy, stops the manager once.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.activator.core.api.ITyActiveManager;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.auto.bean.ActiveResultUiBean;
import com.tuya.smart.deviceconfig.auto.view.ILightningBindContract;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Activates the devices found by lightning search and collects the results.
 */
public class LightningBindPresenter extends BasePresenter implements ILightningBindContract.Presenter {
    private ILightningBindContract.View view;
    private List<DeviceScanConfigBean> scanConfigs;
    private List<ActiveResultUiBean> results;
    /**
     * finishWithError never adds to this list, so devices it marks as failed can still be replaced
     * by a later result.
     */
    private List<String> boundUuids; // 已经有结果的设备
    /**
     * Only the first of SDK error or timeout builds failure rows; every later finishWithError call
     * returns early.
     */
    private boolean resultsFinished = false; // 是否绑定结束
    private String configId;

    private int successCount; // 绑定成功的设备数
    /**
     * Counts only failures that come through addResult; rows added by finishWithError are not
     * counted here.
     */
    private int failCount; // 绑定失败的设备数

    /**
     * Counts the non-null configs given to startActivation, whether or not a result arrives for
     * each.
     */
    private int totalCount; // 待绑定的设备数
    private ITyActiveManager activeManager;
    private boolean activeCancelled;

    public LightningBindPresenter(Context context, ILightningBindContract.View view) {
        super(context);
        this.view = view;
        this.results = new ArrayList<>();
        this.boundUuids = new ArrayList<>();
    }

    public String getConfigId() {
        return configId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public List<ActiveResultUiBean> getResults() {
        return results;
    }

    /**
     * Null entries are skipped, and configId ends up as the id of the last non-null config.
     * Example: [A, null, B] gives totalCount 2 and B's config id. With no non-null entry, nothing
     * starts, no timer is set and no result arrives.
     */
    public void startActivation(List<DeviceScanConfigBean> checkedConfigs) {
        this.scanConfigs = checkedConfigs;
        List<LightningSearchBean> result = new ArrayList<>();
        for (DeviceScanConfigBean scanConfig : scanConfigs) {
            if (scanConfig != null) {
                LightningSearchBean bean = scanConfig.getLightningBean();
                result.add(bean);
                configId = scanConfig.getDeviceConfigId();
            }
        }
        totalCount = result.size();
        if (!result.isEmpty()) {
            long homeId = ActivatorStore.getHomeId();
            activeManager = ActivatorFacade.INSTANCE.getActiveManager();
            activeManager.startActive(new ActivatorBuilder()
                    .setLightningBeans(result)
                    .setTimeout(120L)
                    .setHomeId(homeId)
                    .setActiveMode(ActivatorMode.LIGHTNING)
                    .setListener(new ITyDeviceActiveListener() {
                        @Override
                        public void onActiveSuccess(DeviceBean deviceBean) {
                            // The device is stored in DeviceCache, where
                            // ScanFindConfigPresenter.showConfigSuccess and showConfigDone read
                            // devices back.
                            DeviceCache.getInstance().addDevice(deviceBean);
                            ActiveResultUiBean resultBean = new ActiveResultUiBean();
                            resultBean.setDevId(deviceBean.getDevId());
                            resultBean.setIcon(deviceBean.getIconUrl());
                            resultBean.setName(deviceBean.getName());
                            resultBean.setUuid(deviceBean.getUuid());
                            resultBean.setSuccess(true);
                            addResult(resultBean);
                        }

                        @Override
                        public void onFind(String uuid) {
                        }

                        @Override
                        public void onActiveError(TyDeviceActiveErrorBean tyDeviceActiveErrorBean) {
                            finishWithError(tyDeviceActiveErrorBean.getErrCode(), tyDeviceActiveErrorBean.getErrMsg());
                        }

                        @Override
                        public void onBind(String uuid) {
                        }


                        @Override
                        public void onActiveLimited(TyDeviceActiveLimitBean result) {
                            // Limited devices are stored in DeviceCache as well, where the same
                            // two methods read active limits.
                            DeviceCache.getInstance().addActiveLimit(result);
                            ActiveResultUiBean resultBean = new ActiveResultUiBean();
                            resultBean.setDevId(result.getId());
                            resultBean.setIcon(result.getIconUrl());
                            resultBean.setName(result.getName());
                            resultBean.setUuid(result.getUuid());
                            resultBean.setErrorCode(result.getErrorCode());
                            resultBean.setErrorMsg(result.getErrorMsg());
                            resultBean.setSuccess(false);
                            addResult(resultBean);
                        }
                    })
            );

            // 设置超时
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithError("", "");
                }
            }, 120000L);
        }
    }

    /**
     * The error code and message are copied onto each new failure row, and the timeout passes
     * empty strings for both. These rows take the config's name and icon, because no device data
     * exists for them.
     */
    private void finishWithError(String errorCode, String errorMsg) {
        if (resultsFinished) {
            return;
        }
        resultsFinished = true;
        for (DeviceScanConfigBean scanConfig : this.scanConfigs) {
            // Null entries are skipped here, as in startActivation.
            if (scanConfig != null && !boundUuids.contains(scanConfig.getLightningBean().getUuid())) {
                ActiveResultUiBean resultBean = new ActiveResultUiBean();
                resultBean.setUuid(scanConfig.getLightningBean().getUuid());
                resultBean.setName(scanConfig.getDeviceConfigName());
                resultBean.setIcon(scanConfig.getDeviceConfigIcon());
                resultBean.setSuccess(false);
                resultBean.setErrorCode(errorCode);
                resultBean.setErrorMsg(errorMsg);
                results.add(resultBean);
            }
        }
        view.refreshResults();
    }

    private void addResult(ActiveResultUiBean resultBean) {
        String uuid = resultBean.getUuid();
        // Example: the timeout marks device X as failed, then X succeeds. resultsFinished is true
        // and X is not in boundUuids, so X's failure row is removed before the success row is
        // appended, leaving one row for X.
        if (resultsFinished && uuid != null && !boundUuids.contains(uuid)) {
            // Drop the failure row added by finishWithError for this device.
            for (int i = results.size() - 1; i >= 0; i--) {
                if (uuid.equals(results.get(i).getUuid())) {
                    results.remove(i);
                }
            }
        }
        if (resultBean.isSuccess()) {
            successCount++;
        } else {
            failCount++;
        }
        results.add(resultBean);
        view.refreshResults();
        boundUuids.add(resultBean.getUuid());
    }

    /**
     * Guarded by activeCancelled, so an explicit stop followed by onDestroy calls stopActive at
     * most once. Before startActivation has created the manager, it only sets the flag.
     */
    public void stopActivation() {
        if (activeCancelled) {
            return;
        }
        activeCancelled = true;
        if (activeManager != null) {
            activeManager.stopActive();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopActivation();
    }


}
