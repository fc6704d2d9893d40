package unnamed;

import android.content.pm.ApplicationInfo;

/**
 * The app's Application, named in the manifest: it sets the core going (logger, executor and the
 * launcher agent) when the process starts.
 */
public class SmartApplication extends DynamicResourceApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppInitializer.setDebugEnabled(isDebug);
        AppInitializer.init(this, new LoggerAdapter(), ExecutorHolder.getExecutor());
        AppInitializer.startServices();
    }
}
