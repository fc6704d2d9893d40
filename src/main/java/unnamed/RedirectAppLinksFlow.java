/*
 * Handles the successful callback URL. isMatch needs AlexaCallbackAppLinksMatcher to pass plus
 * code and state query parameters, and execute forwards both to AmazonBindProcessActivity with
 * type bind_result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tuya.social.amazon.activity.AmazonBindProcessActivity;
import com.tuya.social.amazon.triple.IAppLinks;

/**
 * amazon WebView redirect and will hit this.
 */
public class RedirectAppLinksFlow extends BaseFlow {
    private IAppLinks appLinksMatcher;

    private Uri uri;

    private String code;

    private String state;

    public RedirectAppLinksFlow(Activity activity, Intent intent) {
        super(activity, intent);

        code = "";
        state = "";
        appLinksMatcher = new AlexaCallbackAppLinksMatcher();
        uri = intent != null ? intent.getData() : null;

        parseQueryParams();
    }

    private void parseQueryParams() {
        // This overwrites the empty strings set in the constructor, so an absent parameter leaves
        // null and isMatch fails.
        code = uri != null ? uri.getQueryParameter("code") : null;
        state = uri != null ? uri.getQueryParameter("state") : null;
    }

    @Override
    public boolean isMatch() {
        // A URL carrying an error but no code fails here and is left to AlexaErrorAppLinksFlow.
        return (intent != null || uri != null)
                && appLinksMatcher.matches(intent)
                && code != null
                && state != null;
    }

    @Override
    public void execute() {
        Intent bindProcessIntent = new Intent();
        bindProcessIntent.setClass(activity, AmazonBindProcessActivity.class);
        bindProcessIntent.putExtra("code", code);
        bindProcessIntent.putExtra("state", state);
        bindProcessIntent.putExtra("type", "bind_result");
        // Closes activities above an existing bind process activity in the task.
        bindProcessIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNavigator2.startActivityWithIntent(activity, bindProcessIntent, 0, true);
    }
}
