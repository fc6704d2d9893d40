/*
 * Singleton that serves debug copies of string entries. Debug flags and the locale come from the
 * AbsLanguageDebugStatusService that AppServices finds. The entries live in a
 * PersistentDebugStringRepository. downloadLanguage empties the repository and passes it to
 * LanguageDownloader through Schedulers2. The clear and reset methods change state and then
 * relaunch the app in a new process.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.dynamic.string.api.AbsLanguageDebugStatusService;
import com.tuya.smart.dynamic.string.api.LanguageDownloadCallback;
import com.tuya.smart.dynamic.string.debug.IDebugStringRepository;

import java.util.Locale;
import java.util.Map;

/**
 * 词条调试管理器
 *
 *
 */
public class LanguageDebugManager extends BaseLanguageManager {

    /**
     * Created together with the singleton, so the persisted entries are loaded from
     * SharedPreferences at that moment.
     */
    IDebugStringRepository mRepository = new PersistentDebugStringRepository();

    @Override
    public boolean isDebugEnabled() {
        // The service is looked up again on every call, not cached; if it is not registered,
        // debugging counts as off.
        AbsLanguageDebugStatusService service = (AbsLanguageDebugStatusService) AppServices
                .getServiceManager()
                .getService(AbsLanguageDebugStatusService.class.getName());
        return service != null && service.isDebugEnabled();
    }

    @Override
    protected boolean isDebugLocaleEnabled() {
        AbsLanguageDebugStatusService service = (AbsLanguageDebugStatusService) AppServices
                .getServiceManager()
                .getService(AbsLanguageDebugStatusService.class.getName());
        return service != null && service.isDebugLocaleEnabled();
    }

    @Override
    protected Locale getLocale(Context context) {
        AbsLanguageDebugStatusService service = (AbsLanguageDebugStatusService) AppServices
                .getServiceManager()
                .getService(AbsLanguageDebugStatusService.class.getName());
        // Without the status service, the default JVM locale is used.
        return service != null ? service.getLocale(context) : Locale.getDefault();
    }

    @Override
    public String getString(String fileName, String key) {
        // Answers from the repository only and gives null for unknown file names or keys.
        return mRepository != null ? mRepository.getString(fileName, key) : null;
    }

    /**
     * 清除词条以后重启App
     */
    public void clearAndRestart() {
        //清除词条
        if (mRepository != null) {
            mRepository.clear();
        }
        //重启App
        restartApp();
    }

    public void restartApp() {
        Intent intent =
                AppServices.getApplication().getPackageManager().getLaunchIntentForPackage(AppServices.getApplication().getPackageName());
        // NEW_TASK is needed because the activity is started from the application context, and
        // CLEAR_TASK drops existing activities so the launch activity starts a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppServices.getApplication().startActivity(intent);
        // The process is killed right after the launch, so the relaunched app builds its
        // singletons again, which reloads the persisted debug entries.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 下载词条
     */
    public void downloadLanguage(final String lang, final LanguageDownloadCallback callback) {
        //下载之前，清空内存中的缓存
        if (mRepository != null) {
            // This also wipes the persisted copy and runs even when lang is empty, so old debug
            // entries never outlive a download request.
            mRepository.clear();
        }
        if (TextUtils.isEmpty(lang)) {
            if (callback != null) {
                callback.onDownloaded(false);
            }
            return;
        }
        // The download runs through Schedulers2 rather than directly on the caller's thread;
        // LanguageDownloader receives the repository and the callback.
        Schedulers2.getInstance().execute(() -> performDownload(lang, callback));
    }

    private void performDownload(final String lang, final LanguageDownloadCallback callback) {
        LanguageDownloader.getInstance().download(mRepository, lang, callback);
    }

    public Map<String, Map<String, String>> getDebugStrings() {
        // Returns the repository's live nested map, not a copy, because
        // MemoryDebugStringRepository.getAll hands back its own field.
        return mRepository != null ? mRepository.getAll() : null;
    }

    public void resetAndRestart() {
        //重置动态语言
        LocaleUtils.applyDynamicLocale();
        //重启App
        restartApp();
    }

    private LanguageDebugManager() {
    }

    public static LanguageDebugManager getInstance() {
        return LanguageDebugManager.Holder.INSTANCE;
    }

    static final class Holder {
        private static final LanguageDebugManager INSTANCE = new LanguageDebugManager();
    }
}
