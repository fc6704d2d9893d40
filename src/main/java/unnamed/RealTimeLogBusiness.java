/*
 * Uploads a log payload as the "data" post field of the encrypted m.hades.app.real.time.log API,
 * version 1.0, blocking until the Boolean result returns.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.base.EncryptApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;

class RealTimeLogBusiness extends Business {

    public BusinessResult<Boolean> uploadLog(String logs) {
        ApiParams apiParams = new EncryptApiParams("m.hades.app.real.time.log", "1.0");
        apiParams.putPostData("data", logs);
        return this.syncRequest(apiParams, Boolean.class);
    }
}
