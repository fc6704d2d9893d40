/*
 * Wraps the cloud calls for a home's arm-mode delays and device choices. Each call is built as
 * ApiParams with an api name, version "1.0" and the home gid. Lists come back through
 * asyncArrayList with the element class, while single values and save results come through
 * asyncRequest; the caller's listener receives the parsed result or the failure.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean;

import java.util.ArrayList;

/**
 * Requests for the arm-mode settings of a home; each one scopes the call to the home gid and
 * answers through the callback.
 */
public class ModeSettingBusiness extends Business {

    /**
     * 获取延时选项
     */
    public void getDelayDates(Long gid, final ResultListener<ArrayList<DelayDateBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.mode.delay.list", "1.0");
        apiParams.setGid(gid);
        // The response is parsed as a list with DelayDateBean as the element class.
        asyncArrayList(apiParams, DelayDateBean.class, callback);
    }

    /**
     * 获取模式的延时
     */
    public void getDelayTime(Long gid, String mode, final ResultListener<DelayTimeBean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.mode.delay.get", "1.0");
        apiParams.setGid(gid);
        // The mode goes in the post body alongside the gid.
        apiParams.putPostData("mode", mode);
        asyncRequest(apiParams, DelayTimeBean.class, callback);
    }

    /**
     * 保存模式的延时
     */
    public void saveDelayTime(Long gid, String mode, int time, int callTime, final ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.mode.delay.save", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("mode", mode);
        apiParams.putPostData("time", time);
        // Both delays are sent as ints in the same request, so one is never saved without the
        // other.
        apiParams.putPostData("callTime", callTime);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 保存模式的设备设置
     */
    public void saveModeSettings(Long gid, String mode, ArrayList<SaveModeSettingBean> settings, final ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.mode.setting.save", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("mode", mode);
        // The whole list travels as one JSON string made by fastjson, not as separate post fields.
        apiParams.putPostData("settings", JSON.toJSONString(settings));
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 获取模式的设备
     */
    public void getModeSettingDevices(Long gid, String mode, final ResultListener<ArrayList<ModeSettingDeviceBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.mode.device.list", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("mode", mode);
        asyncArrayList(apiParams, ModeSettingDeviceBean.class, callback);
    }
}
