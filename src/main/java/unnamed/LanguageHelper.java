/*
 * Compares the current primary locale tag with the one saved in PreferenceStore, and saves the
 * current one on every call.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/** Notices that the app's language changed since it last ran. */
public final class LanguageHelper {
    private static final String KEY_LANGUAGE = "app_last_language";

    private LanguageHelper() {
    }

    /** True when a language was kept before and differs from the current one; keeps the current one. */
    public static boolean isLanguageChanged(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.toLanguageTag();
        String last = PreferenceStore.getString(KEY_LANGUAGE);
        PreferenceStore.putString(KEY_LANGUAGE, language);
        // Example: a saved "en-US" with "de-DE" now gives true. On the first run nothing is saved
        // yet, so it gives false, and a second call in the same run also gives false.
        return last != null && !last.isEmpty() && !last.equals(language);
    }
}
