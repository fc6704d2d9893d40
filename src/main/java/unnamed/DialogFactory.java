/*
 * Static entry point that gives a fresh ButtonProvider.Builder for the given context on every
 * call.
 */
package unnamed;

import android.content.Context;

/**
 * Builders of the app's plain alert dialogs.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static ButtonProvider.Builder createBuilder(Context context) {
        return new ButtonProvider.Builder(context);
    }
}
