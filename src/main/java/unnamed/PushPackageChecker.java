/*
 * Reports whether optional push vendor modules are on the classpath and whether their
 * configuration values are set. The is...Available methods probe for a known class with
 * Class.forName. The is...Empty methods read a string resource or a manifest meta-data entry and
 * test it with TextUtils.isEmpty. Every check logs its result under the tag
 * "CheckPackageExistUtils".
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;

public class PushPackageChecker {
    public static boolean isVivoAvailable() {
        return checkClassExists("com.tuya.smart.push.vivo.VivoApp");
    }

    public static boolean isUmengAvailable() {
        return checkClassExists("com.tuya.smart.push.UmengApp");
    }

    public static boolean isXgAvailable() {
        return checkClassExists("com.tuya.push.xg.XGApp");
    }

    public static boolean isFcmAvailable() {
        return checkClassExists("com.tuya.smart.fcmpush.FcmApp");
    }

    public static boolean isTuyaPushAggregationAvailable() {
        return checkClassExists("com.tuya.smart.push.tuya_push.TuyaPushAggregationApp");
    }

    public static boolean isOppoAvailable() {
        return checkClassExists("com.tuya.smart.push.oppo.OppoApp");
    }

    private static boolean checkClassExists(String clazz) {
        boolean exist = false;
        try {
            // Class.forName throws instead of returning null, so reaching the log means the class
            // was found. It also initializes that class, which runs its static initializers.
            exist = (Class.forName(clazz) != null);
            L.i("CheckPackageExistUtils", clazz + " exist：" + exist);
        } catch (ClassNotFoundException e) {
            L.w("CheckPackageExistUtils", clazz + " not exist：" + exist);
        }
        return exist;
    }

    /**
     * SENDER_ID meta-data is empty or not
     */
    public static boolean isSenderIdEmpty() {
        // A missing key or a failed lookup counts as empty, since getMetaDataString then returns
        // null or its default.
        boolean emptyId = TextUtils.isEmpty(getMetaDataString("SENDER_ID", AppServices.getApplication()));
        L.i("CheckPackageExistUtils", "senderIdEmpty : " + emptyId);
        return emptyId;
    }

    /**
     * UMENG_APPKEY meta-data is empty or not
     */
    public static boolean isUmengKeyEmpty() {
        boolean emptyKey = TextUtils.isEmpty(getMetaDataString("UMENG_APPKEY", AppServices.getApplication()));
        L.i("CheckPackageExistUtils", "umengKeyEmpty : " + emptyKey);
        return emptyKey;
    }

    /**
     * check xg access id is empty or not
     */
    public static boolean isXgKeyEmpty() {
        // Context.getString does not return null, so only an empty resource value marks the vendor
        // as unconfigured.
        boolean emptyKey = TextUtils.isEmpty(AppServices.getApplication().getString(PushResources.StringRes.xg_access_id));
        L.i("CheckPackageExistUtils", "xgKeyEmpty : " + emptyKey);
        return emptyKey;
    }

    /**
     * check vivo app id is empty or not
     */
    public static boolean isVivoKeyEmpty() {
        boolean emptyKey = TextUtils.isEmpty(AppServices.getApplication().getString(PushResources.StringRes.vivo_app_id));
        L.i("CheckPackageExistUtils", "vivoKeyEmpty : " + emptyKey);
        return emptyKey;
    }

    /**
     * check oppo app id is empty or not
     */
    public static boolean isOppoKeyEmpty() {
        boolean emptyKey = TextUtils.isEmpty(AppServices.getApplication().getString(PushResources.StringRes.oppo_app_id));
        L.i("CheckPackageExistUtils", "oppoKeyEmpty : " + emptyKey);
        return emptyKey;
    }


    /**
     * check huawei app id is empty or not
     */
    public static boolean isHuaweiAppIdEmpty() {
        boolean emptyKey = TextUtils.isEmpty(AppServices.getApplication().getString(PushResources.StringRes.huawei_app_id));
        L.i("CheckPackageExistUtils", "huaweiAppIdEmpty : " + emptyKey);
        return emptyKey;
    }

    /**
     * check mi app id is empty or not
     */
    public static boolean isMiAppIdEmpty() {
        boolean emptyKey = TextUtils.isEmpty(AppServices.getApplication().getString(PushResources.StringRes.mi_app_id));
        L.i("CheckPackageExistUtils", "miAppIdEmpty : " + emptyKey);
        return emptyKey;
    }

    public static String getMetaDataString(String key, Context context) {
        String value = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and the
            // NullPointerException that follows is caught below. A key stored with a non-string
            // type also gives null from Bundle.getString.
            value = info.metaData.getString(key);
        } catch (Exception e) {
            // Any failure, including NameNotFoundException, is only logged as a warning, and the
            // initial value is returned.
            L.w("CheckPackageExistUtils", e.getMessage());
        }
        return value;
    }
}
