/*
 * Wraps the three API calls the splash screen makes: the experience state, the ad list for a
 * screen size, and the mobile send-code whitelist. Each call builds ApiParams from an API name and
 * version and hands the listener to the async helpers of Business. Only the ad list call sends a
 * session, and only when the user is logged in.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.splash.bean.ExperienceBean;
import com.tuya.smart.splash.bean.SplashAdBean;

import java.util.ArrayList;

/**
 * network requests used by the splash screen
 */
public class SplashBusiness extends Business {

    /**
     * query the experience state
     *
     * @param listener
     */
    public void queryExperience(ResultListener<ExperienceBean> listener) {
        L.d("Business", "queryCountryList: query is experience");
        ApiParams apiParams = new ApiParams("tuya.m.app.experience.get", "1.0");
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, ExperienceBean.class, listener);
    }

    public void queryAdList(int width, int height, ResultListener<ArrayList<SplashAdBean>> listener) {
        JSONObject entity = new JSONObject();
        // Width and height are sent as a JSON string in the inputJson post field.
        entity.put("width", width);
        entity.put("height", height);
        ApiParams apiParams = new ApiParams("tuya.m.app.ad.list", "2.0");
        boolean login = TuyaHomeSdk.getUserInstance().isLogin();
        // A session is attached only when logged in, so logged-out users can still fetch ads.
        if (login) {
            apiParams.setSessionRequire(true);
        } else {
            apiParams.setSessionRequire(false);
        }
        apiParams.putPostData("inputJson", entity.toJSONString());
        asyncArrayList(apiParams, SplashAdBean.class, listener);
    }

    public void queryMobileWhitelist(ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.mobile.sendcode.whitelist", "1.0");
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, String.class, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
