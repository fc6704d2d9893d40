package unnamed;

import android.content.Context;

/**
 * Entry point that hands off to the gesture login flow.
 */
public final class ExperienceLauncher {

    public static void launch(Context context) {
        new GestureLoginNavigator().navigateToLogin(context);
    }
}
