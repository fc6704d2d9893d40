/*
 * Decides which back-end environment the app uses, and exposes the client id and the installed
 * version name. getEnvironment looks up the debug config service by class name on every call, so
 * its answer always follows that service. getEnv and getMode only forward to getEnvironment.
 * versionName is computed once, when AppConfig is first initialised, so touching the class before
 * AppServices has an application leaves it "" for the rest of the process.
 */
package unnamed;

import com.tuyasmart.stencil.debug.AbstractDebugConfigService;

/**
 * The app's build-wide settings.
 */
public class AppConfig {

    /** The app's client id (the manifest's app_key). */
    public static final String CLIENT_ID = "smart-home-app";

    /**
     * The environment the app talks to: the one the debug config service chose when that service
     * is registered, the online environment otherwise.
     */
    public static ModeHolder.Environment2 getEnvironment() {
        // The lookup is keyed by the class's full name. A null result is mapped to ONLINE on the
        // next line; any other result must be an AbstractDebugConfigService or the cast throws.
        AbstractDebugConfigService debugService = (AbstractDebugConfigService)
                ServiceFinder.getService(AbstractDebugConfigService.class.getName());
        // The service's answer is passed through unchanged and is never cached, so a change made
        // in the debug service shows on the next call.
        return debugService != null ? debugService.getEnvironment() : ModeHolder.Environment2.ONLINE;
    }

    /** The version name of the installed app ("" when read before the app is set up). */
    public static final String versionName = AppServices.getApplication() == null ? "" : AppInfo.getVersionName();

    /** The same environment, under the name the about screen uses. */
    public static ModeHolder.Environment2 getEnv() {
        return getEnvironment();
    }

    /**
     * The same environment, under the name the alarm screens use.
     */
    public static ModeHolder.Environment2 getMode() {
        return getEnvironment();
    }
}
