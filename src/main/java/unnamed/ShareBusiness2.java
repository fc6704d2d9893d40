/*
 * Wraps three cloud calls for group sharing. Each builds ApiParams for a named API at version 1.0,
 * adds its post fields, and hands it to an asynchronous request of the Business base class, which
 * answers the given listener. Only addGroupShare sets the home gid on the request. The methods
 * keep no state, so they can be called in any order.
 */
package unnamed;

import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 * Cloud calls for sharing a device group with another account.
 */
public class ShareBusiness2 extends Business {

    /** Shares the group with the account (in the home gid); answers the new share user. */
    public void addGroupShare(long gid, String countryCode, String userAccount, long groupId,
                              Business.ResultListener<DevShareUserBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.group.share.add", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("userAccount", userAccount);
        apiParams.putPostData("groupId", groupId);
        // The response is parsed into a single DevShareUserBean.
        asyncRequest(apiParams, DevShareUserBean.class, listener);
    }

    /** The users the group is shared with. */
    public void queryGroupShareUsers(long groupId, Business.ResultListener<ArrayList<DevShareUserBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.group.share.list", "1.0");
        apiParams.putPostData("groupId", groupId);
        // asyncArrayList parses the response as a list of DevShareUserBean.
        asyncArrayList(apiParams, DevShareUserBean.class, listener);
    }

    /** Stops sharing the group with that user. */
    public void removeGroupShare(long groupId, long memberId, Business.ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.group.share.remove", "1.0");
        apiParams.putPostData("groupId", groupId);
        apiParams.putPostData("memberId", memberId);
        // The listener gets a Boolean that reports the result of the removal.
        asyncRequestBoolean(apiParams, listener);
    }
}
