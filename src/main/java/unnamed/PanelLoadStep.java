/*
 * Chain step that makes sure a device's RN panel files and i18n resources are present. It returns
 * 4 for three cases: a missing UiInfo, an RN panel without rnFind, or a native panel. It returns 2
 * for other types, or once everything is ready. Otherwise it starts a panel download or an i18n
 * fetch and returns 0; when that work finishes, the stored device is passed back to handle.
 * onCancel2 stops both kinds of wait.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.panelcaller.manager.PanelLoadManager;
import com.tuya.smart.panelsplitcaller.api.PanelSplitCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuyasmart.stencil.global.model.I18nUpdateModel;

public class PanelLoadStep extends DeviceCheckHandler<DeviceBean> {
    private I18nUpdateModel i18nModel;
    private PanelLoadManager loadManager;
    /**
     * A value of -1 means no group. The listener uses this field both to match loads and as the
     * group id for downloads.
     */
    private long groupId=-1;
    private Activity activity;
    private DeviceBean device;

    public PanelLoadStep(Activity activity) {
        super();
        this.activity=activity;
        createLoadManager(activity);
    }

    public PanelLoadStep(Activity activity,long groupId) {
        this(activity);
        this.groupId=groupId;
    }

    private void createLoadManager(final Activity activity) {
        this.loadManager =new PanelLoadManager(new PanelLoadManager.OnPanelLoadListener() {
            @Override
            public boolean isSamePanel(String devId, Long groupId,int loadState) {
                return matchesPanel( devId, groupId,loadState);
            }

            @Override
            public void onPanelLoaded() {
                handle(device);
            }

            @Override
            public void loadPanel(DeviceBean deviceBean, long groupId, String uiId, String uiVersion) {
                // Uses this step's group id, not the one the manager supplies.
                PanelLauncher.loadPanel(deviceBean,PanelLoadStep.this.groupId,uiId,uiVersion);
            }
        }, activity);
    }

    /**
     * When loadState is 1, a load matches by device id. In any other state it matches when the
     * reported group id equals this step's group id, for example -1 when the step was built
     * without a group.
     */
    private boolean matchesPanel(String devId, Long groupId, int loadState) {
        if(loadState== 1){
            return devId.equals(device.getDevId());
        }
        return groupId.equals(this.groupId);
    }

    @Override
    public int check(DeviceBean deviceBean) {
        // Kept so the listeners can pass this device back to handle once a load or i18n fetch
        // ends.
        device=deviceBean;
        ProductBean productBean = deviceBean.getProductBean();
        UiInfo uiInfo = productBean == null ? null : productBean.getUiInfo();
        if (uiInfo == null) {
            return 4;
        }

        if (TextUtils.equals("RN", uiInfo.getType())) {
            // An RN panel without rnFind shows the upgrade dialog and stops with 4.
            if (!deviceBean.getRnFind()) {
                AppUpgradeDialog.with(activity).show();
                return 4;
            }
            int resultState;
            String[] panel_name_version = productBean.getUiInfo().getUi().split("_");
            String uiId = panel_name_version[0];
            String uiVersion = panel_name_version[1];

            FileUtil2.checkRnVersion(uiId);

            // The split preference key joins uiId, phase and "split". For example, uiId abc with
            // phase 2 gives the key abc2split.
            boolean split = PreferenceStore.getBoolean2(uiId + uiInfo.getPhase() + "split");
            if (split) {
                PanelSplitCallerService panelSplitService = (PanelSplitCallerService) (ServiceManager.getInstance().getService(PanelSplitCallerService.class.getName()));
                // In split mode the split service is prepared first, and readiness is then checked
                // against the split bundle layout.
                panelSplitService.prepare();
            }

            if (split) {
                resultState = FileUtil2.isSplitPanelReady(uiId, uiVersion, deviceBean.getAppRnVersion())
                        ? 2
                        : 0;
            } else {
                resultState = FileUtil2.isPanelReady(uiId, uiVersion, deviceBean.getAppRnVersion()) ? 2 : 0;
            }

            if(resultState==0) {
                loadManager.loadPanel(deviceBean,groupId,uiId,uiVersion);
                return 0;
            }

            // The panel files are ready at this point. If i18n is still needed, the step returns 0
            // and waits; the listener passes the device to handle on success, or shows a network
            // error on failure.
            if (PanelLauncher.needsI18nUpdate(deviceBean)) {
                i18nModel = PanelLauncher.createI18nModel(activity, deviceBean.getProductId(), deviceBean.getI18nTime());
                i18nModel.start(new I18nUpdateModel.I18nUpdateListener() {
                    @Override
                    public void onSuccess() {
                        // The flag is set only when the fetched file still lacks the current
                        // language, which stops needsI18nUpdate from asking for the same file
                        // again.
                        PanelLauncher.markI18nDownloaded(deviceBean,!PanelLauncher.isI18nLangSupported(deviceBean));
                        ProgressUtils.dismissFullPageLoading();
                        handle(device);
                    }

                    @Override
                    public void onError(String panelErrorCode, String panelErrorMsg) {
                        ProgressUtils.dismissFullPageLoading();
                        NetworkErrorHandler.handleNetworkError(activity, panelErrorCode, panelErrorMsg);
                    }
                });
                return 0;
            }
            return 2;

        } else if (TextUtils.equals("NA", productBean.getUiInfo().getType())) {
            ToastUtils3.showTip(activity.getBaseContext(), "native panel,version not support.");
            return 4;
        } else {
            return 2;
        }
    }

    @Override
    public void onCancel2() {
        if(i18nModel!=null) {
            i18nModel.cancel();
        }
        loadManager.stopWaiting();
    }
}
