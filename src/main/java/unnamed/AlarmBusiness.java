/*
 * Wraps five security-service calls for one home, each keyed by a gid. Every method builds
 * ApiParams from an API name and version "1.0", attaches the gid and any POST fields, then passes
 * them to the inherited asyncArrayList or asyncRequest. Along with them it passes the class the
 * response is parsed into and the caller's ResultListener. The methods share no state, so they can
 * be called in any order.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean;

import java.util.ArrayList;

public class AlarmBusiness extends Business {

    /**
     * 获取报警弹框
     *
     * @param gid
     * @param callback
     */
    public void getAlarmOpenList(Long gid, final ResultListener<ArrayList<AlarmMessageBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.alarm.open.list", "1.0");
        apiParams.setGid(gid);
        // List endpoints go through asyncArrayList with the element bean class, which is why the
        // listener is typed as an ArrayList of that bean rather than a single object.
        asyncArrayList(apiParams, AlarmMessageBean.class, callback);
    }


    /**
     * 录入操作日志
     *
     * @param gid
     * @param phoneNum
     * @param callback
     */
    public void addOperationLog(Long gid, String phoneNum, final ResultListener<Boolean> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.operation.log.add", "1.0");
        apiParams.setGid(gid);
        // The phone number is put into the POST body under the key "phoneNum" exactly as given,
        // and the reply is parsed as a Boolean.
        apiParams.putPostData("phoneNum", phoneNum);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 获取报警策略
     *
     * @param gid
     * @param callback
     */
    public void getAlarmActions(Long gid, final ResultListener<ArrayList<AlarmActionBean>> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.service.alarm.action.get", "1.0");
        apiParams.setGid(gid);
        asyncArrayList(apiParams, AlarmActionBean.class, callback);
    }

    /**
     * 获取紧急联系人
     *
     * @param gid
     * @param callback
     */
    public void getEmergencyContacts(Long gid, final ResultListener<ArrayList<AlarmContactBean>> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.service.home.emergency.contact.list", "1.0");
        apiParams.setGid(gid);
        asyncArrayList(apiParams, AlarmContactBean.class, callback);
    }

    /**
     * 更新网关状态
     *
     * @param gid
     * @param state
     * @param callback
     */
    public void updateGatewayState(Long gid, Integer state, final ResultListener<Boolean> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.gw.state.update", "1.0");
        apiParams.setGid(gid);
        // state is sent under "state" without any range check here, so whatever Integer the caller
        // passes reaches the request unchanged.
        apiParams.putPostData("state", state);
        asyncRequest(apiParams, Boolean.class, callback);
    }

}
