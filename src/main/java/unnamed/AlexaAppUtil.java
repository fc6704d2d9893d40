/*
 * Decides whether the installed Alexa app (package com.amazon.dee.app) is new enough by comparing
 * its version code with a minimum read from the remote config node amazonLogin:alexaAppLinks. It
 * also reads an on/off flag from the same node, and both config getters log the value they return.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.tangram.api.TuyaConfig;

public class AlexaAppUtil {

    /**
     * Returns false when the package is not installed (NameNotFoundException) or when reading the
     * version throws NoSuchMethodError. Otherwise it returns true only if the version code is at
     * least the configured minimum.
     */
    public static boolean isAlexaAppVersionSupported(Context context) {
        try {
            boolean alexaInstalledAndSupported = false;
            PackageManager pm = context.getPackageManager();
            PackageInfo amazonAppInfo = pm.getPackageInfo("com.amazon.dee.app", 0);
            long minVersion = getAlexaAppLinksMinVersionCode();
            // From API 28 the long version code is compared, and older releases use the int
            // versionCode. For example, an installed code of 900000000 against the default minimum
            // 866607211 gives true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (amazonAppInfo != null && amazonAppInfo.getLongVersionCode() >= minVersion) {
                    alexaInstalledAndSupported = true;
                }
            }else if (amazonAppInfo != null && amazonAppInfo.versionCode >= minVersion) {
                alexaInstalledAndSupported = true;
            }
            return alexaInstalledAndSupported;
        } catch (PackageManager.NameNotFoundException e) {
        }catch (NoSuchMethodError e){
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isAlexaAppLinksEnabled() {
        boolean isAlexaAppLinksEnable = TuyaConfig.path("amazonLogin:alexaAppLinks").valueBoolean("isAlexaSupportAppLinks",false);
        L.d("AlexaAppUtil", "tangram isAlexaSupportAppLinksToggle: " + isAlexaAppLinksEnable);
        return isAlexaAppLinksEnable;
    }

    public static long getAlexaAppLinksMinVersionCode() {
        long alexaAppLinksMinVersionCode = TuyaConfig.path("amazonLogin:alexaAppLinks").valueLong("appLinksMinimumVersionCode",866607211);
        L.d("AlexaAppUtil","tangram alexaAppLinksMinVersionCode: " + alexaAppLinksMinVersionCode);
        return alexaAppLinksMinVersionCode;
    }
}
