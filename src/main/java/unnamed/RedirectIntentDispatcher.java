/*
 * Routes a redirect intent to the first of three flows that matches, in the order callback code,
 * web extras, callback error. It finishes the activity when none of them matches. Each flow parses
 * the intent on its own, so each check is independent of the others.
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
 * 2. Amazon bind process redirects: app links result, web result, app links error.
 */
public class RedirectIntentDispatcher implements IDispatcher {
    private Activity activity;

    public RedirectIntentDispatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatch(Intent intent) {
        // A null intent returns without finishing the page.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Uri data = intent.getData();
        boolean isAppLinks = Intent.ACTION_VIEW.equals(action) && data != null;
        if (isAppLinks) {
            logUri(data);
        }

        // Checked first, so a callback URL with both code and state is treated as success even if
        // it also has an error parameter.
        IFlow flow = new RedirectAppLinksFlow(activity, intent);
        if (flow.isMatch()) {
            L.d("RedirectIntentDispatcher", "isRedirect-WithAppLinks");
            flow.execute();
            return;
        }

        // Matches on extras, not the URI, so it covers redirects that are not app links.
        IFlow webFlow = new RedirectWebFlow(activity, intent);
        if (webFlow.isMatch()) {
            L.d("RedirectIntentDispatcher", "isRedirect-WithWeb");
            webFlow.execute();
            return;
        }

        IFlow errorFlow = new AlexaErrorAppLinksFlow(activity, intent);
        if (errorFlow.isMatch()) {
            L.d("RedirectIntentDispatcher", "isError-WithAppLinks");
            errorFlow.execute();
            return;
        }


        // other condition .. close the page.
        L.w("RedirectIntentDispatcher", "undefined intent\uff1a " + intent.toString());
        activity.finish();
    }

    private void logUri(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        String query = uri.getQuery();
        // the query carries the authorization code, so only its presence is logged
        L.d("RedirectIntentDispatcher", "scheme = " + scheme + ", host = " + host + ", path = " + path + ", query = " + (query != null ? "<redacted>" : null));
    }
}
