/*
 * Issues icon font API requests that need a session: one fetches a version string and the other
 * fetches a CssTtfBean for a given version, each answering through a ResultListener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.commonbiz.iconfont.bean.CssTtfBean;

/**
 * 字体图标业务处理类
 *
 */
public class IconfontBusiness extends Business {

    public void requestVersion(ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.iconfont.version.get", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, "version", listener);
    }

    public void requestCssTtf(String version, ResultListener<CssTtfBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cssttf.get", "1.0");
        apiParams.setSessionRequire(true);
        // The version value is posted under the key "type".
        apiParams.putPostData("type", version);
        asyncRequest(apiParams, CssTtfBean.class, listener);
    }
}
