/*
 * Extends the SDK's Business network base. Each method builds ApiParams from an api name and
 * version "1.0" and adds its arguments as post data under their parameter names. It then hands the
 * request to the base class together with the bean class the answer is parsed into. Results arrive
 * asynchronously through the listener, typed by that bean class.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * The cloud calls of SceneEventBus: each posts its arguments to the api named after the call and parses the answer.
 */
public class SceneEventBus extends Business {
    public void queryMobileTimesCount(com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.scene.base.bean.MobileTimesCountBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.queryMobileTimesCount", "1.0");
        // There is no post data; the api name alone identifies the request.
        asyncRequest(params, com.tuya.smart.scene.base.bean.MobileTimesCountBean.class, listener);
    }

    public void queryServiceTimesCount(String sms_notification, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.scene.base.bean.MobileTimesCountBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.queryServiceTimesCount", "1.0");
        params.putPostData("sms_notification", sms_notification);
        asyncRequest(params, com.tuya.smart.scene.base.bean.MobileTimesCountBean.class, listener);
    }

    public void queryThirdPartInfo(com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.scene.base.bean.SceneThirdInfoBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.queryThirdPartInfo", "1.0");
        // This is the only call that uses asyncArrayList, so its listener receives an ArrayList of
        // SceneThirdInfoBean rather than a single bean.
        asyncArrayList(params, com.tuya.smart.scene.base.bean.SceneThirdInfoBean.class, listener);
    }

    public void queryVoiceUser(String tuyaUid, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.scene.base.bean.VoiceUserBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.queryVoiceUser", "1.0");
        params.putPostData("tuyaUid", tuyaUid);
        asyncRequest(params, com.tuya.smart.scene.base.bean.VoiceUserBean.class, listener);
    }

    public void queryUserNotification(String userName, String sms_notification, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.scene.base.bean.UserBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.queryUserNotification", "1.0");
        params.putPostData("userName", userName);
        // Sends sms_notification under the same key that queryServiceTimesCount uses, alongside
        // userName.
        params.putPostData("sms_notification", sms_notification);
        asyncRequest(params, com.tuya.smart.scene.base.bean.UserBean.class, listener);
    }

    public void queryBannerLeadList(com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.scene.base.bean.BannerLeadListWrapper> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.queryBannerLeadList", "1.0");
        asyncRequest(params, com.tuya.smart.scene.base.bean.BannerLeadListWrapper.class, listener);
    }

    /**
     * Unlike the other methods, the listener comes first and the extra long comes second; arg1 is
     * posted under the key "arg1".
     */
    public void querySceneNumLimit(com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.scene.base.bean.SceneNumLimitBean> listener, long arg1) {
        ApiParams params = new ApiParams("tuya.m.scene.querySceneNumLimit", "1.0");
        params.putPostData("arg1", arg1);
        asyncRequest(params, com.tuya.smart.scene.base.bean.SceneNumLimitBean.class, listener);
    }
}
