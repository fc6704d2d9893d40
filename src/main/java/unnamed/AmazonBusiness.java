/*
 * Wraps the account-linking and skill endpoints as asynchronous calls. Each method builds an
 * ApiParams with an API name and version, marks it as needing a logged-in session and adds any
 * post data. It then hands the request to the base Business class, which parses the response into
 * the named bean type and reports success or failure to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.social.amazon.bean.AmazonUrlBean;
import com.tuya.social.amazon.bean.BindAccountResult;
import com.tuya.social.amazon.bean.BindResult;
import com.tuya.social.amazon.bean.SkillTipBean;
import com.tuya.social.amazon.bean.ThirdIntegrationBean;

import java.util.ArrayList;

public class AmazonBusiness extends Business {

    public void obtainAmazonUrl(Business.ResultListener<AmazonUrlBean> resultListener) {
        ApiParams mApiParams = new ApiParams("tuya.proxy.amazon.obtainAmazonUrl", "1.0");
        mApiParams.setSessionRequire(true);
        asyncRequest(mApiParams, AmazonUrlBean.class, resultListener);
    }

    /**
     * amazonCode is posted as given, without an emptiness check, and the reply is parsed as a
     * BindAccountResult.
     */
    public void bindAlexaAccount(String amazonCode, Business.ResultListener<BindAccountResult> resultListener) {
        ApiParams mApiParams = new ApiParams("tuya.proxy.amazon.bindingAlexaAccount", "1.0");
        mApiParams.putPostData("amazonCode", amazonCode);
        mApiParams.setSessionRequire(true);
        asyncRequest(mApiParams, BindAccountResult.class, resultListener);
    }

    public void getAccountInfo(Business.ResultListener<BindResult> resultListener) {
        ApiParams mApiParams = new ApiParams("tuya.proxy.amazon.getAccountInfo", "1.0");
        mApiParams.setSessionRequire(true);
        asyncRequest(mApiParams, BindResult.class, resultListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getThirdPartyInfo(Business.ResultListener<ArrayList<ThirdIntegrationBean>> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.app.third.party.info", "4.0");
        apiParams.setSessionRequire(true);
        // Uses asyncArrayList rather than asyncRequest because this version 4.0 endpoint's reply
        // is parsed into a list of ThirdIntegrationBean, not a single bean.
        asyncArrayList(apiParams,ThirdIntegrationBean.class,resultListener);
    }

    public void getSkillTip(long gid, ResultListener<SkillTipBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.app.skill.tip", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("gid", gid);
        asyncRequest(apiParams, SkillTipBean.class, resultListener);
    }
}
