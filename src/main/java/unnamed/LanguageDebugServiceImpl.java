/*
 * Implements the language debug service by forwarding each request to the LanguageDebugManager
 * singleton. The exception is the on/off switch, which this class writes to StorageHelper itself.
 */
package unnamed;

import com.tuya.smart.dynamic.string.api.AbsLanguageDebugService;
import com.tuya.smart.dynamic.string.api.LanguageDownloadCallback;

import com.tuya.smart.android.base.database.StorageHelper;

import java.util.Map;

/**
 * The language debug tools over LanguageDebugManager: downloaded strings kept by language,
 * applying or resetting restarts the app.
 */
public class LanguageDebugServiceImpl extends AbsLanguageDebugService {

    @Override
    public String getLanguageBucket() {
        // Empty: the page then reads the "languageBucket" string resource.
        return "";
    }

    @Override
    public void setDebugOpen(boolean isOpen) {
        // LanguageDebugStatusServiceImpl.isDebugEnabled reads this same key, so the two classes
        // must keep the key name in step.
        StorageHelper.setBooleanValue("debug_key_is_open", isOpen);
    }

    @Override
    public void downloadResources(String url, LanguageDownloadCallback callback) {
        LanguageDebugManager.getInstance().downloadLanguage(url, callback);
    }

    @Override
    public Map<String, Map<String, String>> getLanguageResources() {
        // The map is returned just as the manager gives it; this class neither copies nor filters
        // it.
        return LanguageDebugManager.getInstance().getDebugStrings();
    }

    @Override
    public void applyLanguageSetting() {
        LanguageDebugManager.getInstance().resetAndRestart();
    }

    @Override
    public void resetLanguageSettings() {
        LanguageDebugManager.getInstance().clearAndRestart();
    }

    @Override
    public void reloadResources() {
        LanguageDebugManager.getInstance().restartApp();
    }
}
