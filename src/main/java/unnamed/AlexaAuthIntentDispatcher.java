/*
 * Routes an intent to the first authorization flow that claims it, trying the app-link request
 * flow before the after-login flow, and finishes the activity when neither matches.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tuya.smart.android.common.utils.L;
import com.tuya.social.amazon.triple.IDispatcher;
import com.tuya.social.amazon.triple.IFlow;

/**
 * 1. check with AppLinks, query param, host, action etc..
 * 2. after login -> open the authorize fragment for Alexa.
 * 3. undefined intent -> finish.
 */
public class AlexaAuthIntentDispatcher implements IDispatcher {
    private Activity activity;
    /**
     * Holds the most recently tried flow; every dispatch replaces it.
     */
    private IFlow flow;

    public AlexaAuthIntentDispatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatch(Intent intent) {
        // A null intent returns without finishing the activity, unlike an intent that no flow
        // matches.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Uri data = intent.getData();
        // Only view intents with data have their URI logged; each flow does its own matching.
        boolean isAppLinks = Intent.ACTION_VIEW.equals(action) && data != null;
        if (isAppLinks) {
            logUri(data);
        }

        // Order matters: an after-login intent that also carried a full app link would be handled
        // as a fresh request.
        flow = new AlexaAuthAppLinksFlow(activity, intent);
        if (flow.isMatch()) {
            L.d("AlexaAuthIntentDispatcher", "isAlexaAuth-WithAppLinks");
            flow.execute();
            return;
        }

        flow = new AfterLoginAlexaAuthFlow(activity, intent);
        if (flow.isMatch()) {
            L.d("AlexaAuthIntentDispatcher", "isAlexaAuth-AfterLogin");
            flow.execute();
            return;
        }

        // other condition .. close the page.
        L.w("AlexaAuthIntentDispatcher", "undefined intent\uff1a " + (intent != null ? intent.toString() : "null"));
        activity.finish();
    }

    private void logUri(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        String query = uri.getQuery();
        L.d("AlexaAuthIntentDispatcher", "scheme = " + scheme + ", host = " + host + ", path = " + path + ", query = " + query );
    }
}
