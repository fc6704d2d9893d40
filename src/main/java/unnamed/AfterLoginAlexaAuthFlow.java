/*
 * Rebuilds an authorization request that AlexaAuthAppLinksFlow saved in LoginRedirectStore before
 * sending the user to log in, and shows the Alexa authorize fragment with it. The constructor
 * reads the saved values only when the intent carries is_from_login set to true. isMatch depends
 * on that flag alone, so the dispatcher reaches this flow only after the app-link flow has
 * declined.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.social.amazon.fragment.AmazonAlexaAuthFragment;

/**
 * Resumes an Alexa authorization request that was stored before redirecting
 * to the login page, once the user comes back from login.
 */
public class AfterLoginAlexaAuthFlow extends BaseFlow {

    /**
     * Set from the is_from_login extra; it stays false for a null intent, so isMatch then fails.
     */
    private boolean fromLogin;

    private String clientId;

    private String responseType;

    private String state;

    private String scope;

    private String redirectUri;

    public AfterLoginAlexaAuthFlow(Activity activity, Intent intent) {
        super(activity, intent);
        loadFromIntent(intent);
    }

    private void loadFromIntent(Intent intent) {
        if (intent != null) {
            fromLogin = intent.getBooleanExtra("is_from_login", false);
            if (fromLogin) {
                // Each value is read before its key is cleared, so the first after-login intent
                // consumes the saved request and it is not reused.
                clientId = LoginRedirectStore.getClientId();
                LoginRedirectStore.clearClientId();

                responseType = LoginRedirectStore.getResponseType();
                LoginRedirectStore.clearResponseType();

                state = LoginRedirectStore.getState();
                LoginRedirectStore.clearState();

                scope = LoginRedirectStore.getScope();
                LoginRedirectStore.clearScope();

                redirectUri = LoginRedirectStore.getRedirectUri();
                LoginRedirectStore.clearRedirectUri();
            }
        }
    }

    @Override
    public boolean isMatch() {
        return fromLogin;
    }

    @Override
    public void execute() {
        L.d("AlexaAuthAfterLoginFlow", "isRedirectFromLogin");
        AmazonAlexaAuthFragment amazonAlexaAuthFragment = null;

        try {
            // Reuses a fragment already in the container. If the lookup throws, for example
            // because a different fragment type is there, the exception is only printed and a new
            // fragment is built below.
            amazonAlexaAuthFragment = (AmazonAlexaAuthFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(
                    R.id.amazon_login_fl_container);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (amazonAlexaAuthFragment == null) {
            amazonAlexaAuthFragment = AmazonAlexaAuthFragment.newInstance(clientId, responseType,
                    state, scope, redirectUri, "smart_home_skill", "");
        } else {
            L.d("AlexaAuthAfterLoginFlow", "reuse AmazonAlexaAuthFragment");
        }

        FragmentUtil.replaceFragment(((FragmentActivity) activity).getSupportFragmentManager(), amazonAlexaAuthFragment,
                R.id.amazon_login_fl_container);
    }
}
