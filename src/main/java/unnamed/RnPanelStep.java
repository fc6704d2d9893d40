/*
 * Chain step that opens the RN panel for RN-type devices and passes every other type on with 2. It
 * splits the ui string into uiId and uiVersion. Split mode is on only when the split preference is
 * set and tyrct_is_rn_debug is not. The two caller bundles are wrapped under extraInfo and
 * panel_transmission, and the step returns 1 after the open call.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.sdk.bean.DeviceBean;

public class RnPanelStep extends DeviceCheckHandler<DeviceBean> {
    private Bundle panelTransmission;
    private Bundle extraInfo;
    private long groupId=-1;
    private Activity activity;

    public RnPanelStep(Activity activity, Bundle extraTransmission,Bundle panelTransmission) {
        this.extraInfo = extraTransmission;
        this.panelTransmission = panelTransmission;
        this.activity=activity;
    }

    public RnPanelStep(Activity activity, Bundle extraTransmission, Bundle panelTransmission, long groupId) {
        this(activity,extraTransmission,panelTransmission);
        this.groupId = groupId;
    }


    @Override
    public int check(DeviceBean deviceBean) {
        // Requires a non-null product bean and UiInfo, because neither is checked here.
        if (!TextUtils.equals("RN", deviceBean.getProductBean().getUiInfo().getType())) {
            return 2;
        }

        String[] panel_name_version = deviceBean.getProductBean().getUiInfo().getUi().split("_");
        String uiId = panel_name_version[0];
        String uiVersion = panel_name_version[1];
        boolean bundleSpiltOn = PreferenceStore.getBoolean2(uiId+deviceBean.getProductBean().getUiInfo().getPhase()+"split");
        bundleSpiltOn = bundleSpiltOn && !PreferencesUtil.getBoolean("tyrct_is_rn_debug",false);

        // A null caller bundle is left out rather than stored as a null entry.
        Bundle rnExtraInfo = new Bundle();
        if (extraInfo != null) {
            rnExtraInfo.putBundle("extraInfo",extraInfo);
        }
        if (panelTransmission != null) {
            rnExtraInfo.putBundle("panel_transmission",panelTransmission);
        }
        PanelLauncher.openRnPanel(activity,deviceBean,groupId,uiId,uiVersion,bundleSpiltOn,rnExtraInfo);
        return 1;
    }

    @Override
    public void onCancel2() {

    }
}
