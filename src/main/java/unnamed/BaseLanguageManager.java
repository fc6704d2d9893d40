/*
 * Declares what a language source must answer. The short a() and a(Context) calls only forward to
 * isDebugLocaleEnabled and getLocale, so callers that use them get the subclass's answers.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * A source of app texts by language: whether it is on, whether its locale replaces the system
 * one, which locale that is, and the texts themselves. DynamicResource.languageManager holds the one in use.
 */
public abstract class BaseLanguageManager {

    public abstract boolean isDebugEnabled();

    protected abstract boolean isDebugLocaleEnabled();

    protected abstract Locale getLocale(Context context);

    public abstract String getString(String fileName, String key);

    /** whether the manager's locale replaces the system one */
    public boolean a() {
        return isDebugLocaleEnabled();
    }

    /** the manager's locale */
    public Locale a(Context context) {
        return getLocale(context);
    }
}
