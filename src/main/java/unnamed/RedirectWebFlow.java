/*
 * Matches an intent carrying code, state, scope and type extras, and starts
 * AmazonBindProcessActivity with a copy of all its extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.social.amazon.activity.AmazonBindProcessActivity;

/**
 * Redirect whose result arrives as intent extras; forwards them to the bind process page.
 */
public class RedirectWebFlow extends BaseFlow {

    public RedirectWebFlow(Activity activity, Intent intent) {
        super(activity, intent);
    }

    @Override
    public boolean isMatch() {
        return intent != null
                && intent.hasExtra("code")
                && intent.hasExtra("state")
                && intent.hasExtra("scope")
                && intent.hasExtra("type");
    }

    @Override
    public void execute() {
        Intent bindProcessIntent = new Intent();
        bindProcessIntent.setClass(activity, AmazonBindProcessActivity.class);
        // Unlike the app-link flow, no type is set here; the incoming type extra, which isMatch
        // requires, is passed through with the rest.
        bindProcessIntent.putExtras(intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle());
        bindProcessIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNavigator2.startActivityWithIntent(activity, bindProcessIntent, 0, true);
    }
}
