/*
 * Has no UI of its own: finish runs on every path, so the page closes whether or not a url was
 * passed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Answers the action "com.tuya.smart.action.router" (PushIntentHandler's deep links): the "url"
 * extra (scheme://route?k=v) is handed to the router, then the page closes.
 */
public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra opens nothing.
        if (!TextUtils.isEmpty(url)) {
            SchemeRouter.openScheme(this, url);
        }
        finish();
    }
}
