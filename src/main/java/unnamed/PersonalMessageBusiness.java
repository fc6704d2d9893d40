/*
 * Wraps three API calls that need a logged-in session. Each builds an ApiParams from an API name
 * and version and sends it asynchronously. The result reaches the given listener parsed as a
 * MessageHasNew, a Boolean, or a list of ThirdIntegrationBean.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.MessageHasNew;
import com.tuya.smart.personal.base.bean.ThirdIntegrationBean;

import java.util.ArrayList;

/**
 * {@linkplain PersonalMessageBusiness} 是一个提供通用个人消息功能的类
 *
 */
public class PersonalMessageBusiness extends Business {

    // 获取新消息
    public void getMessageHasNew(ResultListener<MessageHasNew> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.msg.new", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, MessageHasNew.class, listener);
    }

    // 判断是否有新用户消息
    public void hasNewUserMessage(ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.msg.new", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequestBoolean(apiParams, listener);
    }

    // 获取第三方集成
    public void getThirdIntegrations(ResultListener<ArrayList<ThirdIntegrationBean>> listener) {
        // This call uses version "4.0", while the other two use "1.0".
        ApiParams apiParams = new ApiParams("tuya.m.app.third.party.info", "4.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ThirdIntegrationBean.class, listener);
    }
}
