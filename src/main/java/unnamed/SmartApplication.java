/*
 * At process start, onCreate runs the parent's setup and then reads three things: whether the
 * build is debuggable, the version name, and the manifest meta-data. It resolves an environment
 * with AppBootstrap from the debug flag and passes everything to AppBootstrap.init. If the
 * package's own info cannot be found, onCreate throws IllegalStateException, which stops start-up.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tuya.smart.dynamic.resource.DynamicResource;

/**
 * The app's Application, named in the manifest: when the process starts it sets the app going
 * through AppBootstrap, with the key, secret and scheme the manifest's meta-data give.
 */
public class SmartApplication extends DynamicResourceApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute.
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        String version;
        Bundle meta;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The environment is resolved before init because init takes it as an argument.
        ModeHolder env = AppBootstrap.resolveEnv(isDebug, this);
        AppBootstrap.init(this, meta.getString("app_key"), meta.getString("app_secret"), env,
                meta.getString("app_scheme"), version, isDebug);
        // the app's texts follow the language debug strings (DynamicResource)
        DynamicResource.languageManager = LanguageDebugManager.getInstance();
    }
}
