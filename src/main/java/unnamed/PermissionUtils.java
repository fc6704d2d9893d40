package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.tuyasmart.stencil.utils.CheckPermissionUtils;

/**
 * 权限工具类
 * 提供用于检查做的权限的方法
 */
public final class PermissionUtils {
    /**
     * 检查GPS是否开启
     * @param context 上下文
     * @return GPS是否开启
     */
    public static boolean isGpsEnabled(Context context) {
        // Throws on a null context or when the location service is missing.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    /**
     * 检查是否具有特定权限
     * @param permission 要检查的权限
     * @param context 上下文
     * @return 是否具有权限
     */
    public static boolean hasPermission(final String permission, final Context context) {

        // If the package lookup fails the target SDK stays 0 and the pre-M check path is taken.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android M all permissions are granted at install time and are only revoked if the
            // user
            // manually revokes them. We can return true because the user will have had the chance to
            // accept
            // or decline at install time if the app was built before API 23, i.e. always.
            return true;
        } else if (targetSdkVersion >= Build.VERSION_CODES.M) {
            // Apps targeting M or later use the runtime check; older targets go through
            // PermissionChecker.
            return ResourceUtils.checkPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED;
        } else {
            return PermissionChecker.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 检查设备是否有蓝牙
     * @param context 上下文
     * @return 设备是否有蓝牙
     */
    public static boolean isBluetoothSupported(Context context) {
        // Either Bluetooth permission missing shows a toast and returns false before the feature
        // check.
        if (!CheckPermissionUtils.isGranted(context, "android.permission.BLUETOOTH_ADMIN") ||
                !CheckPermissionUtils.isGranted(context, "android.permission.BLUETOOTH")) {
            ToastUtils3.showToast(context,
                    "This version not support bluetooth");
            return false;
        }
        // Check device BLUETOOTH_LE feature
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
    /**
     * 检查是否已获得特定权限
     * @param permission 要检查的权限
     * @param context 上下文
     * @return 是否已获得权限
     */
    public static boolean isPermissionGranted(String permission, Context context) {
        // Below M this returns true without looking up the package or the permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int result;
        int targetSdkVersion = 0;

        try {
            final PackageInfo info = context.getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            result = ResourceUtils.checkPermission(context, permission);
        } else {
            result = PermissionChecker.checkSelfPermission(context, permission);
        }
        return result == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * 请求特定权限
     * @param permission 要请求的权限
     * @param requestCode 请求代码
     * @param context 上下文
     * @return 是否已具有权限
     */
    public static boolean requestPermission(String permission, int requestCode, Context context) {
        // Returns true only if already granted; otherwise a request is started and false is
        // returned, with the answer arriving through the activity's permission callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean result = true;
        if (!hasPermission(permission, context)) {
            result = false;
            // Context must be an Activity or the cast throws ClassCastException.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
        return result;
    }
    /**
     * 检查是否应该显示权限的理由
     * @param permission 要检查的权限
     * @param context 上下文
     * @return 是否应该显示权限的理由
     */
    public static boolean shouldShowPermissionRationale(String permission, Context context) {
        // Context must be an Activity or the cast throws ClassCastException.
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }
}
