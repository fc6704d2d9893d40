/*
 * Builds two session-bound group-device API requests, one listing devices and one saving group
 * relations, and runs them asynchronously through Business, passing the parsed result to the
 * caller's listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceBusiness extends Business {

    public void getGroupDevices(long gid, String devId, String meshId, String categoryCode,
                                ResultListener<ArrayList<GroupDeviceRespBean>> listener) {
        // The request is scoped by gid, and the response is parsed as a list of
        // GroupDeviceRespBean.
        ApiParams apiParams = new ApiParams("tuya.m.device.group.dev.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("meshId", meshId);
        apiParams.putPostData("categoryCode", categoryCode);
        apiParams.setGid(gid);
        asyncArrayList(apiParams, GroupDeviceRespBean.class, listener);
    }

    public void saveGroupRelations(long gid, String groupId, List<String> memberIds, String categoryCode,
                                   ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.group.relations.save", "1.0");
        apiParams.setSessionRequire(true);
        // The group id goes under devId and the member id list under devIds; the reply is parsed
        // as a single Boolean.
        apiParams.putPostData("devId", groupId);
        apiParams.putPostData("devIds", memberIds);
        apiParams.putPostData("categoryCode", categoryCode);
        apiParams.setGid(gid);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
