/*
 * Wraps two cloud API calls about device updates. Each posts its parameters asynchronously and
 * hands the parsed bean to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.panel.newota.bean.OTAProgressBean;
import com.tuya.smart.panel.newota.bean.RssiSupportBean;

public class UpgradeBusiness extends Business {
    /**
     * Progress is requested per firmware type, given by OTA_type.
     */
    public void getUpgradeProcess(String devId, int OTA_type, ResultListener<OTAProgressBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.upgrade.process.info", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("type", OTA_type);
        asyncRequest(apiParams, OTAProgressBean.class, listener);
    }

    public void getRssiInfo(String devId, ResultListener<RssiSupportBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.upgrade.rssi.info.query", "1.0");
        apiParams.putPostData("devId", devId);
        // Only the RSSI query marks its request as needing a logged-in session.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, RssiSupportBean.class, listener);
    }
}
