/*
 * Accepts an Intent as an app link when it is non-null and uses the view action, and its data URI
 * has a host; any host or path passes.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.tuya.social.amazon.triple.IAppLinks;

/**
 * validate AppLinks Intent
 */
public class AlexaAuthAppLinksMatcher implements IAppLinks {

    @Override
    public boolean matches(Intent intent) {
        if (intent == null) {
            return false;
        }

        String action = intent.getAction();
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }

        String host = data.getHost();
        String path = data.getPath();

        // A URI without a host, such as one with only a scheme, gives null here and is rejected.
        boolean hostOrSchemeOrActionValid = Intent.ACTION_VIEW.equals(action) && host != null;

        return hostOrSchemeOrActionValid;
    }
}
