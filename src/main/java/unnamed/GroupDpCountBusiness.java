/*
 * Asks the server, through a session-authenticated async call, for an integer count for a group id
 * and a dp code, and passes the result to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class GroupDpCountBusiness extends Business {
    public void queryGroupDpCount(long groupId, String dpCode, final ResultListener<Integer> listener) {
        ApiParams params = new ApiParams("tuya.m.device.group.standard.dp.count", "1.0");
        params.setSessionRequire(true);
        params.putPostData("groupId", groupId);
        params.putPostData("dpCode", dpCode);
        asyncRequest(params, Integer.class, listener);
    }
}
