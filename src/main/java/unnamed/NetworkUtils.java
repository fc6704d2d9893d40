/*
 * Static helpers that answer connectivity questions from Android system services and open the
 * system Wi-Fi settings screen. Each check returns false instead of failing when the context or
 * the service it needs is missing, and both settings methods lead to the same Wi-Fi settings
 * action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * 网络工具类
 * 该工具类提供了用于检查和操作网络连接的方法。
 * 它使用原生的Android API。
 * 该工具类包含检查WiFi连接和打开WiFi设置的方法。
 * 它还提供了一个用于打开网络设置的方法。
 */
public final class NetworkUtils {
    /**
     * 检查Wi-Fi连接是否已禁用
     * @param context 上下文
     * @return 是否已禁用
     */
    public static boolean isNetworkAvailable(Context context) {
        // The whole check is delegated to the SDK's NetworkUtil.
        return com.tuya.smart.android.common.utils.NetworkUtil.isNetworkAvailable(context);
    }

    public static boolean isWifiDisabled(Context context) {
        if (context == null) {
            return false;
        } else {
            WifiManager wifi = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // True only when the manager exists and Wi-Fi is switched off; a missing manager
            // counts as not disabled.
            if (wifi != null && !wifi.isWifiEnabled()) {
                return true;
            }
            return false;
        }
    }
    /**
     * 检查Wi-Fi连接是否已连接
     * @param context 上下文
     * @return 是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // Only an active network of type TYPE_WIFI counts; mobile data or no active
                // network gives false.
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
                return false;
            }
        }
    }
    /**
     * 打开Wi-Fi设置页面
     * @param context 上下文
     */
    public static void openWifiSettings(Context context) {
        if (context == null) {
            return;
        }

        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The activity is started only after resolveActivity finds a handler, which avoids the
        // ActivityNotFoundException that startActivity throws when none exists; if no handler is
        // found, nothing opens.
        if (wifiSettingsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(wifiSettingsIntent);
        } else {
            wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (wifiSettingsIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(wifiSettingsIntent);
            }
        }

    }
    /**
     * 打开网络设置页面
     * @param context 上下文
     */
    public static void openNetworkSettings(Context context) {
        // Opens the Wi-Fi settings screen, not a separate network screen.
        openWifiSettings(context);
    }
}
