/*
 * Reads the language debug switches from StorageHelper on every call; nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.dynamic.string.api.AbsLanguageDebugStatusService;

import java.util.Locale;

/**
 * The language debug page's switches as LanguageDebugManager reads them: debug strings on while
 * "debug_key_is_open" is set; a debug locale while a saved language is chosen (not automatic).
 */
public class LanguageDebugStatusServiceImpl extends AbsLanguageDebugStatusService {

    @Override
    public boolean isDebugEnabled() {
        return StorageHelper.getBooleanValue("debug_key_is_open", false);
    }

    @Override
    public boolean isDebugLocaleEnabled() {
        // Both conditions must hold: auto is off, where an unset flag counts as on, and the saved
        // locale is not empty.
        return !StorageHelper.getBooleanValue("saved_language_is_auto", true)
                && !TextUtils.isEmpty(StorageHelper.getStringValue("saved_language_locale", ""));
    }

    @Override
    public Locale getLocale(Context context) {
        String saved = StorageHelper.getStringValue("saved_language_locale", "");
        // The saved value is turned into a language tag, so "es_419" becomes "es-419". The auto
        // flag is not checked here.
        return TextUtils.isEmpty(saved) ? Locale.getDefault() : Locale.forLanguageTag(saved.replace('_', '-'));
    }
}
