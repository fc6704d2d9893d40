/*
 * Handles an incoming app-link authorization request. The constructor pulls client_id,
 * response_type, state, scope and redirect_uri from the intent data, and isMatch accepts only when
 * the intent passes AlexaAuthAppLinksMatcher and all five are present. execute then picks one of
 * three paths. When a() on the login service is true, it calls a(activity) and ends the page. A
 * logged-out user has the request saved to LoginRedirectStore and is sent to login. A logged-in
 * user gets the authorize fragment directly. AfterLoginAlexaAuthFlow reads the saved values back
 * when login returns.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.social.amazon.fragment.AmazonAlexaAuthFragment;
import com.tuya.social.amazon.triple.IAppLinks;

public class AlexaAuthAppLinksFlow extends BaseFlow {
    private IAppLinks appLinksMatcher;

    private Uri uri;

    private String clientId;

    private String responseType;

    private String state;

    private String scope;

    private String redirectUri;

    public AlexaAuthAppLinksFlow(Activity activity, Intent intent) {
        super(activity, intent);

        appLinksMatcher = new AlexaAuthAppLinksMatcher();
        uri = intent != null ? intent.getData() : null;

        parseQueryParams();
    }

    private void parseQueryParams() {
        // getQueryParameter returns null for an absent key, so a missing parameter leaves its
        // field null and isMatch rejects the intent.
        clientId = uri != null ? uri.getQueryParameter("client_id") : null;

        responseType = uri != null ? uri.getQueryParameter("response_type") : null;

        state = uri != null ? uri.getQueryParameter("state") : null;

        scope = uri != null ? uri.getQueryParameter("scope") : null;

        redirectUri = uri != null ? uri.getQueryParameter("redirect_uri") : null;
    }

    @Override
    public boolean isMatch() {
        return  intent != null
                && uri != null
                && appLinksMatcher.matches(intent)
                && clientId != null
                && responseType != null
                && state != null
                && scope != null
                && redirectUri != null;
    }

    @Override
    public void execute() {
        LoginUserService service = (LoginUserService) ServiceManager.getInstance().getService(LoginUserService.class.getName());
        // A null service skips this branch and falls through to the login check.
        if (service != null && service.a()) {
            // temporary user
            L.d("AlexaAuthWithAppLinksFlow", "isTemporaryUser");
            service.a(activity);
            activity.finish();

        } else if (!TuyaHomeSdk.getUserInstance().isLogin()) {
            // need login
            L.d("AlexaAuthWithAppLinksFlow", "isLogout");
            AbsLoginEventService loginEventService = (AbsLoginEventService) ServiceFinder.getService(AbsLoginEventService.class.getName());
            // If no login event service is found, nothing is saved and the page stays open.
            if (loginEventService != null) {

                // record redirect
                LoginRedirectStore.setRedirectToLogin(true);

                // These are written before goLogin and finish, so the request is already in the
                // store when the after-login flow reads it.
                LoginRedirectStore.setClientId(clientId);
                LoginRedirectStore.setResponseType(responseType);
                LoginRedirectStore.setState(state);
                LoginRedirectStore.setScope(scope);
                LoginRedirectStore.setRedirectUri(redirectUri);

                Bundle bundle = new Bundle();

                // The bundle is empty; the request reaches the after-login flow only through
                // LoginRedirectStore.
                loginEventService.goLogin(activity, bundle);
                activity.finish();
            }
        } else {
            L.d("AlexaAuthWithAppLinksFlow", "isLogon");
            AmazonAlexaAuthFragment amazonAlexaAuthFragment = null;
            try {
                amazonAlexaAuthFragment = (AmazonAlexaAuthFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(
                        R.id.amazon_login_fl_container);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (amazonAlexaAuthFragment == null) {
                // The skill type is fixed to smart_home_skill and the last argument to an empty
                // string, the same values the after-login flow uses.
                amazonAlexaAuthFragment = AmazonAlexaAuthFragment.newInstance(clientId, responseType,
                        state, scope, redirectUri, "smart_home_skill", "");
            } else {
                L.d("AlexaAuthWithAppLinksFlow", "reuse AmazonAlexaAuthFragment");
            }

            FragmentUtil.replaceFragment(((FragmentActivity) activity).getSupportFragmentManager(), amazonAlexaAuthFragment,
                    R.id.amazon_login_fl_container);
        }
    }
}
