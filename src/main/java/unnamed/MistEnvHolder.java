/*
 * Holds one process-wide Mist Env, created on the first getInstance call and stamped with the
 * application's package name.
 */
package unnamed;

import com.tuya.android.mist.api.Env;
import com.tuya.smart.android.base.TuyaSmartSdk;

public class MistEnvHolder {

    private Env env;
    private static MistEnvHolder instance;

    public Env getEnv() {
        return env;
    }

    private MistEnvHolder() {
        env = new Env();
        // Requires the SDK application to exist before the first access.
        env.packageName = TuyaSmartSdk.getApplication().getPackageName();
    }

    public static MistEnvHolder getInstance() {
        if (instance == null) {
            synchronized (MistEnvHolder.class) {
                instance = new MistEnvHolder();
            }
        }
        return instance;
    }
}
