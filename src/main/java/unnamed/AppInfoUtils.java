/*
 * Reads facts about the running app through the application context taken from TuyaSdk: package
 * name, version name and display label, looked up in PackageManager. The lookups print any
 * exception and return null instead of throwing. isAccountEmpty reports whether AppExiter holds no
 * account.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tuya.smart.sdk.TuyaSdk;

public final class AppInfoUtils {
    public static Context getAppContext() {
        return TuyaSdk.getApplication();
    }
    public static String getAppPackageName() {
        return AppInfoUtils.getAppContext().getPackageName();
    }


    public static String getAppVersionName() {
        return getVersionNameOf(getAppPackageName());
    }


    public static String getVersionNameOf(String pkgName) {
        String versionName = null;

        try {
            PackageManager pm = AppInfoUtils.getAppContext().getPackageManager();

            // Uses flags 0; an unknown package is caught below and leaves versionName null.
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);

            versionName = pi.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }


    public static String getAppLabel() {
        return getLabelOf(getAppPackageName());
    }


    public static String getLabelOf(String pkgName) {
        String label = null;
        // Sits outside the try, so a null application context throws here instead of returning
        // null as getVersionNameOf does.
        PackageManager pm = AppInfoUtils.getAppContext().getPackageManager();

        try {
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);

            label = ai.loadLabel(pm).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return label;
    }

    public static boolean isAccountEmpty() {
        return AppExiter.getAccount() == null;
    }

}
