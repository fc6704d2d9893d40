/*
 * Opens the "feedback" route through UrlRouter with a bundle holding the device or group id as
 * "devId" and its name as "title".
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens the feedback page for a device or group.
 */
public final class FeedbackLauncher {

    private FeedbackLauncher() {
    }

    public static void open(Context context, String devId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("devId", devId);
        bundle.putString("title", name);
        UrlRouter.openRequest(UrlRouter.buildRequest(context, "feedback").a(bundle));
    }
}
