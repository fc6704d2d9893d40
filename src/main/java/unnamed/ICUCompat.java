/*
 * Finds the script subtag of a Locale after ICU's likely-subtag expansion, choosing the API by
 * platform level. On API 24 and up it calls android.icu's ULocale directly. Below that, the static
 * initializer looks up internal libcore.icu.ICU methods by reflection, and getScript2 invokes
 * them: string-based below 21, Locale-based from 21 to 23. For example, a bare "en" locale expands
 * to English in Latin script, so the result is "Latn".
 */
package unnamed;

import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class ICUCompat {
    private static Method getScriptMethod;
    private static Method addLikelySubtagsMethod;

    static {
        // Below 21, a failed lookup is logged and leaves both methods null, so getScript2 later
        // returns null. From 21 to 23, a failure throws IllegalStateException, which makes class
        // initialization itself fail.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                Class<?> clazz = Class.forName("libcore.icu.ICU");
                if (clazz != null) {
                    getScriptMethod = clazz.getMethod("getScript", String.class);
                    addLikelySubtagsMethod = clazz.getMethod("addLikelySubtags", String.class);
                }
            } catch (Exception e) {
                getScriptMethod = null;
                addLikelySubtagsMethod = null;
                Log.w("ICUCompat", e);
            }
        } else if (Build.VERSION.SDK_INT < 24) {
            try {
                Class<?> clazz = Class.forName("libcore.icu.ICU");
                addLikelySubtagsMethod = clazz.getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String getScript2(Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        } else if (Build.VERSION.SDK_INT >= 21) {
            try {
                Object[] args = new Object[]{locale};
                Object result = addLikelySubtagsMethod.invoke(null, args);
                return ((Locale)result).getScript();
            } catch (InvocationTargetException e) {
                Log.w("ICUCompat", e);
            } catch (IllegalAccessException e) {
                Log.w("ICUCompat", e);
            }

            // Reached when the reflective call throws. It falls back to the locale's own script
            // without likely subtags, which is empty when none was set.
            return locale.getScript();
        } else {
            String tag = addLikelySubtags(locale);
            // addLikelySubtags returns the plain locale string when reflection fails, so a null
            // tag can only come from the reflected method's own result.
            return tag != null ? getScriptFromTag(tag) : null;
        }
    }

    private static String getScriptFromTag(String tag) {
        try {
            if (getScriptMethod != null) {
                Object[] args = new Object[]{tag};
                return (String)getScriptMethod.invoke(null, args);
            }
        } catch (IllegalAccessException e) {
            Log.w("ICUCompat", e);
        } catch (InvocationTargetException e) {
            Log.w("ICUCompat", e);
        }

        return null;
    }

    private static String addLikelySubtags(Locale locale) {
        String localeString = locale.toString();

        try {
            if (addLikelySubtagsMethod != null) {
                Object[] args = new Object[]{localeString};
                return (String)addLikelySubtagsMethod.invoke(null, args);
            }
        } catch (IllegalAccessException e) {
            Log.w("ICUCompat", e);
        } catch (InvocationTargetException e) {
            Log.w("ICUCompat", e);
        }

        return localeString;
    }
}
