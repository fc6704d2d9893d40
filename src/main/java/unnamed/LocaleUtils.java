/*
 * Applies the language manager's chosen locale to a context's resources, but only when
 * DynamicResource.languageManager exists and its a() returns true. On API 24 and above the locale
 * goes through setLocale, which also sets the default LocaleList; below that the
 * configuration.locale field is set directly. Either way the JVM default Locale is overwritten,
 * and the same context object comes back with its resources updated in place.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.tuya.smart.dynamic.resource.DynamicResource;

import java.util.Locale;

public class LocaleUtils {

    public static Context wrapContext(Context context) {
        if (DynamicResource.languageManager != null && DynamicResource.languageManager.a()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context = updateLocaleNougat(context);
            } else {
                context = updateLocaleLegacy(context);
            }
        }
        return context;
    }

    /**
     * Update locale configurations.
     *
     * @param context current context
     * @return updated context
     */
    private static Context updateLocaleLegacy(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = DynamicResource.languageManager.a(context);
        // A null locale from the manager falls back to the current JVM default, so the call simply
        // re-applies what is already set.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Locale.setDefault(locale);
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Applies the locale through a LocaleList on API 24 and above.
     *
     * @param context current context
     * @return updated context
     */
    private static Context updateLocaleNougat(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = DynamicResource.languageManager.a(context);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        setLocale(configuration, locale);
        resources.updateConfiguration(configuration, null);
        return context;
    }

    public static void applyDynamicLocale() {
        // The returned context is discarded; the effect comes from updating the resources and
        // default locale in place.
        wrapContext(DynamicResource.getContext());
    }


    static void setLocale(Configuration configuration, Locale locale) {
        Locale.setDefault(locale);
        // Both the single locale and a one-element LocaleList are set, so code reading either one
        // sees the same value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocale(locale);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = locale;
        }
    }
}
