/*
 * Two multi-control requests that take the family or group id from the caller and set it as gid
 * directly, unlike LinkageBusiness. Both require a session and deliver the parsed reply to the
 * listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.control.bean.DeviceSyncControlBean;

public class LinkageMultiControlBusiness extends Business {
    public LinkageMultiControlBusiness() {
    }

    public void querySyncControl(long groupId,String devId,ResultListener<DeviceSyncControlBean> resultListener) {
        // Version 2.0 of the list API, replying with a DeviceSyncControlBean for devId.
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.list", "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        apiParams.setGid(groupId);
        this.asyncRequest(apiParams, DeviceSyncControlBean.class, resultListener);
    }

    public void changeMultiControlGroup(long gid ,String devId,long fromMultiControlId, long toMultiControlId,ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.mc.group.change","1.0");
        // Moves devId from one multi-control group to another; the single id goes under devIds.
        apiParams.putPostData("devIds",devId);
        apiParams.putPostData("fromMcId",fromMultiControlId);
        apiParams.putPostData("toMcId",toMultiControlId);
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams,Boolean.class,resultListener);
    }

}
