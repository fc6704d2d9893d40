package unnamed;

import android.app.Activity;
import android.os.Build;

/**
 * android 系统信息
 */

public class DeviceCompat {

    /**
     * Build values captured once when the class loads.
     */
    public static final String osRelease = Build.VERSION.RELEASE;
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final String deviceModel = Build.MODEL;

    /**
     * 应用启动初始化
     *
     * @deprecated 建议使用 {@link ActivityTracker2#init}
     */
    @Deprecated
    public static void init() {
        ActivityTracker2.init();

    }

    /**
     * 应用停止释放资源
     * @deprecated 建议使用 {@link ActivityTracker2#release}
     */
    @Deprecated
    public static void release() {
        ActivityTracker2.release();
    }

    /**
     * @param tag 打印关键字
     * @deprecated 建议使用 {@link ActivityTracker2#setTag(String)}
     */
    @Deprecated
    public static void setTag(String tag) {
        ActivityTracker2.setTag(tag);
    }

    /**
     * 关闭所有activity
     * @deprecated 建议使用 {@link ActivityTracker2#finishAll}
     */
    @Deprecated
    public static void finishAll() {
        ActivityTracker2.finishAll();
    }

    /**
     * 获取当前的activity
     * @deprecated 建议使用 {@link ActivityTracker2#getCurrentActivity}
     */
    @Deprecated
    public static Activity getCurrentActivity() {
        return ActivityTracker2.getCurrentActivity();
    }

    /**
     * @deprecated 空实现
     */
    @Deprecated
    public static void setupActivity(Activity activity) {

    }



    /**
     * @deprecated 空实现
     */
    @Deprecated
    public static void teardownActivity(Activity activity) {

    }



    /**
     * @deprecated 空实现
     */
    @Deprecated
    public static void attachActivity(Activity activity) {

    }

    /**
     * @deprecated 空实现
     */
    @Deprecated
    public static void detachActivity(Activity activity) {


    }
}
