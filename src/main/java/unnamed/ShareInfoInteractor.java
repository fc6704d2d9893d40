/*
 * Both owner lookups go through findOwner, which posts the resource id as a string to the
 * owner-finding API with a session required. The numeric group id is turned into its decimal
 * string first, e.g. 42 becomes "42". removeGroupShare sends the same resId field to a removal API
 * and parses the reply as a Boolean. Every call is asynchronous and answers only its own listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.panel.base.bean.ShareInfoBean;

/**
 * Who shared a device (by id) or a group (by its numeric id) with the user: the share's owner
 * as the cloud finds it for the resource.
 */
public class ShareInfoInteractor extends Business {

    public void getShareInfoByDevId(String devId, ResultListener<ShareInfoBean> listener) {
        findOwner(devId, listener);
    }

    public void getShareInfoById(long id, ResultListener<ShareInfoBean> listener) {
        findOwner(String.valueOf(id), listener);
    }

    /** Leaves a group shared with the user. */
    public void removeGroupShare(long groupId, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.remove.res", "1.0");
        params.setSessionRequire(true);
        params.putPostData("resId", String.valueOf(groupId));
        asyncRequest(params, Boolean.class, listener);
    }

    private void findOwner(String resId, ResultListener<ShareInfoBean> listener) {
        ApiParams params = new ApiParams("tuya.m.sharing.sharer.resowner.find", "1.0");
        params.setSessionRequire(true);
        params.putPostData("resId", resId);
        asyncRequest(params, ShareInfoBean.class, listener);
    }
}
