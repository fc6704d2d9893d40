/*
 * Opens a web page through SchemeRouter: the one eager instance packs the address under "Uri" and
 * the title under "Title" into a Bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opens a web page in the app's browser screen (route "tuyaweb").
 */
public final class WebPageLauncher {

    private static final WebPageLauncher INSTANCE = new WebPageLauncher();

    private WebPageLauncher() {
    }

    public static WebPageLauncher getInstance() {
        return INSTANCE;
    }

    public void open(Activity activity, String url, String title) {
        Bundle extras = new Bundle();
        extras.putString("Uri", url);
        extras.putString("Title", title);
        // The route is SchemeRouter.getLastScheme() followed by "://tuyaweb", so it follows
        // whatever scheme that call returns.
        SchemeRouter.openSchemeWithExtras(activity, SchemeRouter.getLastScheme() + "://tuyaweb", extras);
    }
}
