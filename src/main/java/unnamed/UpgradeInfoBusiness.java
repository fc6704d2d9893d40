/*
 * Requests upgrade information for one device through the device upgrade-info API version 1.0,
 * sending devId in a session-bound call, and passes the result to the listener as a list of
 * BLEUpgradeBean.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.blemesh.bean.BLEUpgradeBean;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class UpgradeInfoBusiness extends Business {


    public void getUpgradeInfo(String deviceId, ResultListener<ArrayList<BLEUpgradeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.upgrade.info", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", deviceId);
        asyncArrayList(apiParams, BLEUpgradeBean.class, listener);
    }



}
