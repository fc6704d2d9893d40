/*
 * Chain step that readies split RN bundles before an RN panel opens. For an RN device with split
 * on, it enables split support, symlinks the bundle files, and then enables split again. At each
 * stage it returns 0, and the callback passes the device back to handle. The three fields record
 * progress, so each later check moves one stage further. Non-RN devices, or devices with split
 * off, pass with 2; a missing UiInfo or a failed symlink stops with 4.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.panelsplitcaller.api.EnableSplitCallback;
import com.tuya.smart.panelsplitcaller.api.PanelSplitCallerService;
import com.tuya.smart.panelsplitcaller.api.SymlinkCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public class SplitBundleStep extends DeviceCheckHandler<DeviceBean>{
    /**
     * Set when the first enableSplit callback fires, and never cleared by this class.
     */
    private boolean splitEnabled;
    /**
     * Null until the symlink result arrives, then true on success or false on failure.
     */
    private Boolean symlinkOk;
    /**
     * Stays null until the enableSplit call made after a successful symlink has completed.
     */
    private Boolean enableDone;
    private Activity activity;

    public SplitBundleStep(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int check(DeviceBean deviceBean) {
        ProductBean productBean=deviceBean.getProductBean();
        UiInfo uiInfo=productBean==null?null:productBean.getUiInfo();
        if (uiInfo == null){
            return 4;
        }
        if (!TextUtils.equals("RN", uiInfo.getType())) {
            return 2;
        }

        String[] panel_name_version = deviceBean.getProductBean().getUiInfo().getUi().split("_");
        String uiId = panel_name_version[0];
        String uiVersion = panel_name_version[1];
        boolean bundleSpiltOn = PreferenceStore.getBoolean2(uiId+uiInfo.getPhase()+"split");
        // The tyrct_is_rn_debug preference turns split off even when the split preference is set.
        bundleSpiltOn = bundleSpiltOn && !PreferencesUtil.getBoolean("tyrct_is_rn_debug",false);

        if (bundleSpiltOn) {
            PanelSplitCallerService splitCallerService = (PanelSplitCallerService) ServiceManager.getInstance().getService(PanelSplitCallerService.class.getName());
            if (splitEnabled) {
                return openWithSymlink(deviceBean, uiId, uiVersion, splitCallerService);
            } else {
                splitCallerService.enableSplit(new EnableSplitCallback() {
                    @Override
                    public void onEnabled() {
                        splitEnabled = true;
                        handle(deviceBean);
                    }
                });
            }
            // Reached only when waiting for the first enableSplit callback, since the symlink
            // branch returns above.
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Example for a split device: the first check returns 0 while split is enabled, the second
     * returns 0 for the symlink, the third returns 0 for the second enable, and the fourth returns
     * 2. If the symlink fails, the third check returns 4 instead.
     */
    private int openWithSymlink(final DeviceBean deviceBean, final String uiId, final String uiVersion, PanelSplitCallerService splitCallerService) {
        if (symlinkOk == null) {
            // The symlink source is the split bundle path inside the RN panel folder for this
            // uiId, uiVersion and app RN version.
            splitCallerService.symlinkBundleFiles(FileUtil2.getSplitBundlePath(FileUtil2.getRnPanelPath(uiId,uiVersion,deviceBean.getAppRnVersion()) ), new SymlinkCallback() {
                @Override
                public void onSuccess() {
                    symlinkOk=true;
                    handle(deviceBean);
                }

                @Override
                public void onFailure(int i) {
                    // The failure is reported with the ui, RN version, device, product and error
                    // code. The device is then passed back to handle, so the next check shows the
                    // unsupported tip and returns 4.
                    symlinkOk = false;

                    Map<String,String> params = new HashMap<String,String>();
                    params.put("uiId", "" + uiId);
                    params.put("uiVersion", "" + uiVersion);
                    params.put("rnVersion", deviceBean.getAppRnVersion());
                    params.put("dId", deviceBean.getDevId());
                    params.put("pId", deviceBean.getProductId());
                    params.put("errorCode", i + "");
                    StatService statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
                    if (statService != null) {
                        statService.a("4A2U4ymHncOgG3fCxLTNN", params);
                    }

                    handle(deviceBean);
                }
            });
            return 0;
        } else {
            if (symlinkOk) {
                if (enableDone == null) {
                    splitCallerService.enableSplit(new EnableSplitCallback() {
                        @Override
                        public void onEnabled() {
                            enableDone=true;
                            handle(deviceBean);
                        }
                    });
                    return 0;
                } else {
                    return 2;
                }
            } else {
                ToastUtils3.showTip(activity.getBaseContext(), "split bundle no support");
                return 4;
            }
        }
    }

    @Override
    public void onCancel2() {

    }
}
