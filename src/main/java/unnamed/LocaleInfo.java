/*
 * Nothing is cached, so each call reads the configuration afresh. Language and region are derived
 * from getLocale and come back as an empty string when no locale is known.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * The system's language settings (not the app's own locale): its first locale, that locale's
 * language and its region.
 */
public final class LocaleInfo {

    private LocaleInfo() {
    }

    public static Locale getLocale() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        // From Android N the configuration holds a list of locales; an empty list falls back to
        // Locale.getDefault(), which is the process default rather than the system setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        }
        // Older versions expose a single locale field instead.
        return configuration.locale;
    }

    public static String getLanguage() {
        Locale locale = getLocale();
        return locale == null ? "" : locale.getLanguage();
    }

    public static String getRegion() {
        Locale locale = getLocale();
        return locale == null ? "" : locale.getCountry();
    }
}
