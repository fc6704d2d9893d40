/*
 * Wraps seven security-service calls for one home identified by gid. Each method builds ApiParams
 * with an API name and version "1.0", sets the gid and adds POST fields where needed. It then
 * hands these, with the response class and the caller's ResultListener, to the inherited
 * asyncArrayList for list results or asyncRequest for single values. The two home-mode calls use a
 * different API name prefix from the other five. No state is kept between calls.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean;

import java.util.ArrayList;

public class SecurityBusiness extends Business {


    /**
     * 获取归属位置的网关列表
     *
     * @param gid
     * @param callback
     */
    public void getLocationGateways(Long gid, final ResultListener<ArrayList<String>> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.service.location.gateway.list", "1.0");
        apiParams.setGid(gid);
        // Elements are parsed as plain Strings, so the listener receives the list of strings
        // exactly as the response holds them.
        asyncArrayList(apiParams, String.class, callback);
    }

    /**
     * 获取旁路详情
     *
     * @param gid
     * @param callback
     */
    public void getBypassDetails(Long gid, final ResultListener<ArrayList<BypassDetailBean>> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.task.bypass.get", "1.0");
        apiParams.setGid(gid);
        asyncArrayList(apiParams, BypassDetailBean.class, callback);
    }


    /**
     * 开启报警任务
     *
     * @param gid
     * @param type
     * @param callback
     */
    public void startAlarmTask(Long gid, Integer type, final ResultListener<Boolean> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.task.alarm.start", "1.0");
        apiParams.setGid(gid);
        // type is put into the POST body under "type" without validation, and the reply is parsed
        // as a Boolean.
        apiParams.putPostData("type", type);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 获取DP点异常状态
     *
     * @param gid
     * @param callback
     */
    public void getDpAbnormal(Long gid, final ResultListener<ArrayList<DpAbnormalBean>> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.dp.abnormal.get", "1.0");
        apiParams.setGid(gid);
        asyncArrayList(apiParams, DpAbnormalBean.class, callback);
    }

    /**
     * 获取家庭信息
     *
     * @param gid
     * @param callback
     */

    public void getHomeInfo(Long gid, final ResultListener<HomeInfoBean> callback) {

        ApiParams apiParams = new ApiParams("tuya.m.security.home.info.get", "1.0");
        apiParams.setGid(gid);
        // This call returns one object, so it uses asyncRequest with HomeInfoBean rather than
        // asyncArrayList.
        asyncRequest(apiParams, HomeInfoBean.class, callback);
    }


    /**
     * 更换家庭模式
     *
     * @param gid
     * @param mode 家庭模式
     * @param callback
     */
    public void switchHomeMode(Long gid, String mode, final ResultListener<String> callback) {

        ApiParams apiParams = new ApiParams("tuya.industry.security.home.mode.switch", "1.0");
        apiParams.setGid(gid);
        // The mode string is sent under "mode" as given, and the reply is parsed as a String
        // rather than a bean.
        apiParams.putPostData("mode", mode);
        asyncRequest(apiParams, String.class, callback);
    }

    /**
     * 获取家庭模式
     *
     * @param gid
     * @param callback
     */

    public void getHomeMode(Long gid, final ResultListener<HomeModeGetBean> callback) {

        ApiParams apiParams = new ApiParams("tuya.industry.security.home.mode.get", "1.0");
        apiParams.setGid(gid);
        // Reads the mode back as one HomeModeGetBean, the counterpart of switchHomeMode, but under
        // its own API name.
        asyncRequest(apiParams, HomeModeGetBean.class, callback);
    }

}
