/*
 * Business API wrapper whose one call posts a device id as gwId to the gateway transfer enable
 * endpoint, requires a session, and reports a Boolean result asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;

public class MigrationApi extends Business {
        public void enableGatewayTransfer(String devId, ResultListener<Boolean> result) {
            L.d("MigrationBusiness", "--devId--" + devId);
            ApiParams apiParams = new ApiParams("tuya.m.transfer.gw.enable", "1.0");
            apiParams.setSessionRequire(true);
            apiParams.putPostData("gwId", devId);
            asyncRequestBoolean(apiParams, result);
        }
}
