/*
 * Two cloud requests built on the Business base class. Both require a session and are scoped to
 * the family through its gid, and results come back asynchronously to the given listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.homepage.bean.WarnBean;

import java.util.ArrayList;

/**
 * The cloud calls for device warnings of a family: the current warning of each device, and
 * clearing one once the user has seen it.
 */
public class WarnModel extends Business {

    public void getWarnList(long familyId, ResultListener<ArrayList<WarnBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.device.warn.list", "1.0");
        params.setSessionRequire(true);
        params.setGid(familyId);
        // The response is parsed as a list of WarnBean.
        asyncArrayList(params, WarnBean.class, listener);
    }

    public void clearWarn(long familyId, String devId, String warnId, String uid, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.device.warn.clear", "1.0");
        params.setSessionRequire(true);
        params.setGid(familyId);
        // The device, warning and user ids go in the POST body.
        params.putPostData("devId", devId);
        params.putPostData("warnId", warnId);
        params.putPostData("uid", uid);
        asyncRequestBoolean(params, listener);
    }
}
