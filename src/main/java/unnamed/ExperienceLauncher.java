package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point after a sign-in: back to an Alexa authorisation that sent the user to sign in, else
 * the gesture login flow.
 */
public final class ExperienceLauncher {

    public static void launch(Context context) {
        if (LoginRedirectStore.isRedirectToLogin()) {
            // signed in for an Alexa authorisation (AlexaAuthAppLinksFlow): back to it
            LoginRedirectStore.clearRedirectToLogin();
            Intent intent = new Intent(context, com.tuya.social.amazon.activity.AlexaAuthActivity.class);
            intent.putExtra("is_from_login", true);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        new GestureLoginNavigator().navigateToLogin(context);
    }
}
