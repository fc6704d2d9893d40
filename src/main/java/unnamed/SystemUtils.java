/*
 * One static method that switches a context's resource locale to match an int code.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language setting ("TY_LANG"): 0 follows the system, 1 is Chinese, any other
 * value English.
 */
public class SystemUtils {
    public static void setLanguage(Context context, int langCode) {
        // Code 0 returns without touching the configuration, so it does not undo a locale set by
        // an earlier call.
        if (langCode == 0) {
            return;
        }
        Locale locale = langCode == 1 ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // For example, code 5 selects Locale.ENGLISH. Nothing is stored here; only the passed
        // context's Resources are updated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
