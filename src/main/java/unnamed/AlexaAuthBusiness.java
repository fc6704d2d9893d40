/*
 * Requests the OAuth2 response URI for account linking from the proxy API
 * tuya.proxy.login.link.getOauth2ResponseUri. All eight string arguments are posted unchanged as
 * form fields, and the call needs a signed-in session. The parsed AmazonAlexaAuthResult, or the
 * failure, reaches the listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.social.amazon.bean.AmazonAlexaAuthResult;

public class AlexaAuthBusiness extends Business {
    public void requestOauthResponseUri(String skillType,String from,String clientId,String responseType,
        String state,String scope,String redirectUri,String authAction,ResultListener<AmazonAlexaAuthResult> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.proxy.login.link.getOauth2ResponseUri", "1.0");
        apiParams.putPostData("skillType", skillType)
                .putPostData("from", from)
                .putPostData("clientId", clientId)
                .putPostData("responseType", responseType)
                .putPostData("state", state)
                .putPostData("scope", scope)
                .putPostData("redirectUri", redirectUri)
                .putPostData("authAction", authAction)
                .setSessionRequire(true);
        asyncRequest(apiParams, AmazonAlexaAuthResult.class, resultListener);
    }
}
