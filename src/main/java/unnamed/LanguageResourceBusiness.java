/*
 * Sends the language-debug API request for a bucket name, with the name posted as form data on a
 * call that requires a session, and parses the reply into a LanguageResourceBean for the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.multilingual.bean.LanguageResourceBean;

public class LanguageResourceBusiness extends Business {

    public void requestLanguageResources(String bucketName, ResultListener<LanguageResourceBean> listener) {
        ApiParams urlBuilder =  new ApiParams("tuya.m.language.debug", "1.0");
        urlBuilder.setSessionRequire(true);
        urlBuilder.putPostData("languageBucket", bucketName);
        asyncRequest(urlBuilder, LanguageResourceBean.class, listener);
    }
}
