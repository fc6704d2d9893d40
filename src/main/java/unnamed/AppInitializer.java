/*
 * Wires app startup. It installs the given logger into Logger, hands the executor to
 * ExecutorConfigurator, then initializes the launcher agent. The debugEnabled flag gates
 * LogcatLogger's verbose, info and debug output.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.api.logger.ILogger;
import com.tuya.smart.api.start.LauncherApplicationAgent;

import java.util.concurrent.Executor;

public class AppInitializer {
    public static boolean debugEnabled;

    public static void init(Application application, ILogger logger, Executor executor) {
        Logger.setLogger(logger);
        ExecutorConfigurator.getInstance().setExecutor(executor);
        LauncherApplicationAgent.getInstance().init(application);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Starts tracing and stops it again immediately.
     */
    public static void startServices() {
        TracingController.startTracing();
        TracingController.stopTracing();
    }
}
