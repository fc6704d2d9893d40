/*
 * Hands out the Application the Tuya SDK was initialised with, asking the SDK on every call
 * instead of keeping a copy here.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * The application's context, as the SDK was initialised with it.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return TuyaSmartSdk.getApplication();
    }
}
