/*
 * Chain step that runs two version checks: the HgwBean version against 3.4, with null passed when
 * the device has no HgwBean, and the pv against 2.20. If either check returns true, it shows the
 * app upgrade dialog and returns 0; otherwise it passes with 2.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public class VersionCheckStep extends DeviceCheckHandler<DeviceBean> {
    private Activity activity;
    public VersionCheckStep(Activity activity) {
        this.activity=activity;
    }

    @Override
    public int check(DeviceBean deviceBean) {
        HgwBean hgwBean = deviceBean.getHgwBean();

        if (TuyaUtil.checkHgwLastVersion(hgwBean != null ? hgwBean.version : null, 3.4f)
                || TuyaUtil.checkPvLastVersion(deviceBean.getPv(), 2.20f)) {
            AppUpgradeDialog.with(activity).show();
            return 0;
        }
        return 2;
    }

    @Override
    public void onCancel2() {

    }
}
