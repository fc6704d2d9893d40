/*
 * Handles the callback URL that comes back when authorization reports an error in its error query
 * parameter. isMatch requires AlexaCallbackAppLinksMatcher to pass and an error value to be
 * present. execute closes the page when the user declined with access_denied. For any other error
 * it opens AmazonBindProcessActivity with the error and its description.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tuya.smart.android.common.utils.L;
import com.tuya.social.amazon.activity.AmazonBindProcessActivity;
import com.tuya.social.amazon.triple.IAppLinks;

/**
 * amazon WebView redirect after amazon auth error.
 */
public class AlexaErrorAppLinksFlow extends BaseFlow {
    private IAppLinks appLinksMatcher;

    private Uri uri;

    private String error;

    public AlexaErrorAppLinksFlow(Activity activity, Intent intent) {
        super(activity, intent);

        appLinksMatcher = new AlexaCallbackAppLinksMatcher();
        uri = intent != null ? intent.getData() : null;

        parseQueryParams();
    }

    private void parseQueryParams() {
        error = uri != null ? uri.getQueryParameter("error") : null;
    }

    @Override
    public boolean isMatch() {
        // The matcher returns false for a null intent, so a match always has both an intent and
        // its URI.
        return (intent != null || uri != null)
                && appLinksMatcher.matches(intent)
                && error != null;
    }

    @Override
    public void execute() {
        // An absent error_description yields null here, which is logged and forwarded as is.
        String errorDesc = uri != null ? uri.getQueryParameter("error_description") : "";
        L.e("AlexaErrorWithAppLinksFlow", "error: " + error + ", errorDesc: " + errorDesc);

        if ("access_denied".equals(error)) {
            // user click cancel
            activity.finish();

        } else {
            // error
            Intent bindProcessIntent = new Intent();
            bindProcessIntent.setClass(activity, AmazonBindProcessActivity.class);
            bindProcessIntent.putExtra("type", "bind_result");
            bindProcessIntent.putExtra("error", error);
            bindProcessIntent.putExtra("error_desc", errorDesc);
            // CLEAR_TOP closes activities above an existing bind process activity in the task.
            bindProcessIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityNavigator2.startActivityWithIntent(activity, bindProcessIntent, 0, true);
        }
    }
}
