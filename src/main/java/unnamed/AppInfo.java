/*
 * Keeps the application, version string and debug flag that init stores at start, and reads the
 * app key and installed version name on demand. Before init runs, getContext and getAppVersion
 * return null and isDebug is false. getVersionName goes through AppServices instead of the stored
 * context, so it depends only on AppServices having an application. AppConfig checks for that
 * before calling, because a null application would throw here.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's context, version and debug flag, set once at start.
 */
public class AppInfo {
    public static boolean isDebug;
    /** Settings the app hands the mesh clients when it loads a home's mesh (none by default). */
    public static Object meshInitParam;
    private static Application context;
    private static String appVersion;

    /**
     * Each call overwrites all three fields, so a second call replaces the first call's values.
     */
    public static void init(Application application, String version, boolean debug) {
        context = application;
        appVersion = version;
        isDebug = debug;
    }

    public static Context getContext() {
        return context;
    }

    /** The app key the SDK was started with. */
    public static String getAppKey() {
        // Read from the SDK on every call and independent of init.
        return com.tuya.smart.sdk.TuyaSdk.getAppKey();
    }

    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * The version name of the installed app.
     */
    public static String getVersionName() {
        Application app = AppServices.getApplication();
        try {
            // Asks the package manager about the app's own package with no extra flags, which is
            // enough for versionName.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure gives "" instead of null, matching what AppConfig stores before
            // setup.
            return "";
        }
    }
}
