/*
 * Sends two asynchronous API calls that need a session, each looking up a family. One call is
 * keyed by a device identifier and the other by a linkage rule identifier. Both replies are parsed
 * as GroupBean and handed to the caller's listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.message.base.bean.GroupBean;

public class FamilyRequest extends Business {

    public void getFamilyByDevice(String uniqueId, Business.ResultListener<GroupBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.family.get", "1.0");
        apiParams.setSessionRequire(true);
        // The argument is posted under the key devId, so the caller passes a device identifier
        // here.
        apiParams.putPostData("devId", uniqueId);
        asyncRequest(apiParams, GroupBean.class, resultListener);
    }

    public void getRuleFamilyName(String ruleId, Business.ResultListener<GroupBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.rule.queryFamilyName", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ruleId", ruleId);
        asyncRequest(apiParams, GroupBean.class, resultListener);
    }
}
