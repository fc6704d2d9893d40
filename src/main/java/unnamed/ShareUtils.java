/*
 * Static helpers the share classes use to check installed apps, file paths, URLs and network
 * state, and to let file URIs pass StrictMode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

final class ShareUtils {

    static boolean isHttpUrl(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"));
    }

    static boolean isQQInstalled(final Context context) {
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Walks every installed package and compares names exactly. A null list returns false.
     */
    static boolean isPackageInstalled(final Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);

        if (packageInfoList != null) {
            for (PackageInfo packageInfo : packageInfoList) {
                if (pkg.equals(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean fileExists(String path) {
        if (!TextUtils.isEmpty(path)) {
            return new File(path).exists();
        }
        return false;
    }

    /**
     * Returns false when there is no connectivity service or no active network. A network that is
     * still connecting counts as available.
     */
    static boolean isNetworkAvailable(final Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivity) {
            return false;
        }

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }

        return info.isConnectedOrConnecting();
    }

    /**
     * On Android 7.0+ turns off StrictMode's crash on exposed file:// URIs, so share intents can carry them.
     */
    static void disableFileUriExposure() {
        // Calls a hidden StrictMode method by reflection. Any failure is swallowed, which leaves
        // the default policy in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                @SuppressWarnings("unchecked")
                Method disableDeathOnFileUriExposure = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                disableDeathOnFileUriExposure.invoke(null);
            } catch (Exception e) {
                // Ignore
            }
        }
    }
}
