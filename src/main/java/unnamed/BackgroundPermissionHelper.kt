/*
 * Sends the user to a device-specific screen for auto-start or background-run settings.
 * openAutoStartSettings asks RomChecker about the device in a fixed order and hands the activity
 * to the opener of the first matching check. Each opener either starts a vendor app's launch
 * intent or starts an explicit activity through startComponent. It catches any exception, logs its
 * message under TAG through L.e, and in several cases tries further targets before giving up. A
 * true result only means a start call returned without throwing.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.tuya.smart.android.common.utils.L

/**
 * 后台运行权限引导工具类
 * 适配品牌：华为、小米、OPPO、VIVO、魅族、三星、乐视、锤子
 * 部分品牌：跳转系统应用设置页面
 */
object BackgroundPermissionHelper {

    /**
     * Tag passed to every L.e call below, taken from this object's simple class name.
     */
    private val TAG = BackgroundPermissionHelper::class.java.simpleName

    /**
     * 跳转后台运行权限相关设置
     * @return true-成功跳转，false-未匹配品牌或跳转失败
     */
    fun openAutoStartSettings(activity: Activity): Boolean {
        // Branches are tested top to bottom and the first true check wins. A device for which
        // isAppDetailsRom() is true therefore gets the app details page even if isSamsung() or
        // isLetv() would also be true. When no check matches, nothing is started and false is
        // returned.
        return when {
            // 华为系列
            RomChecker.isHuawei() -> openHuaweiStartup(activity)
            // 小米系列
            RomChecker.isXiaomi() -> openMiuiAutoStart(activity)
            // OPPO
            RomChecker.isOppo() -> openOppoSecurity(activity)
            // VIVO
            RomChecker.isVivo() -> openVivoSecurity(activity)

            RomChecker.isMeizu() -> openMeizuSafe(activity)
            // 跳转系统应用详情页
            RomChecker.isAppDetailsRom() -> openAppDetailsSettings(activity)
            RomChecker.isSamsung() -> openSamsungSmartManager(activity)
            RomChecker.isLetv() -> openLetvAutoboot(activity)
            RomChecker.isFallbackRom() -> openAppDetailsSettings(activity)
            RomChecker.isSmartisan() -> openSmartisanSecurity(activity)

            else -> false
        }
    }

    /** 打开系统应用详情页 */
    private fun openAppDetailsSettings(activity: Activity): Boolean {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI naming this app tells ACTION_APPLICATION_DETAILS_SETTINGS whose
            // details page to show.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        // Started for result with request code 1003, so any result comes back to this activity's
        // onActivityResult under that code. There is no try here, so an exception from the start
        // reaches the caller instead of becoming false.
        activity.startActivityForResult(intent, 1003)
        return true
    }

    /** 小米 - 自启动管理 */
    private fun openMiuiAutoStart(activity: Activity): Boolean {
        // Opens an explicit auto-start manager activity. If it cannot be started, the error is
        // logged and false is returned.
        try {
            startComponent(
                activity,
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
            return true
        } catch (e: Exception) {
            L.e(TAG, e.message)
        }
        return false
    }

    /** OPPO - 启动管理 */
    private fun openOppoSecurity(activity: Activity): Boolean {
        // Tries four package names in order, each inside the catch of the one before. It returns
        // true at the first launch intent that starts without an exception, and false only after
        // all four have thrown.
        try {
            activity.startActivity(
                activity.packageManager
                    .getLaunchIntentForPackage("com.coloros.phonemanager")
            )
            return true
        } catch (e: Exception) {
            L.e(TAG, e.message)
            try {
                activity.startActivity(
                    activity.packageManager
                        .getLaunchIntentForPackage("com.oppo.safe")
                )
                return true
            } catch (e1: Exception) {
                L.e(TAG, e1.message)
                try {
                    activity.startActivity(
                        activity.packageManager
                            .getLaunchIntentForPackage("com.coloros.oppoguardelf")
                    )
                    return true
                } catch (e2: Exception) {
                    L.e(TAG, e2.message)
                    try {
                        activity.startActivity(
                            activity.packageManager
                                .getLaunchIntentForPackage("com.coloros.safecenter")
                        )
                        return true
                    } catch (e3: Exception) {
                        L.e(TAG, e3.message)
                    }
                }
            }
        }
        return false

    }

    /** 华为后台管理 */
    private fun openHuaweiStartup(activity: Activity): Boolean {
        // Tries the startup manager list first, then the boot-start activity in the same package.
        // It returns true if either starts and false only when both throw.
        try {
            startComponent(
                activity,
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } catch (e: Exception) {
            L.e(TAG, e.message)
            try {
                startComponent(
                    activity,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                )
            } catch (e2: Exception) {
                L.e(TAG, e2.message)
                return false
            }
        }
        return true
    }

    /**
     * Launches an explicit activity by package and class name with FLAG_ACTIVITY_NEW_TASK. Nothing
     * is caught here: if the component cannot be started, startActivity throws and the calling
     * opener handles it.
     */
    private fun startComponent(activity: Activity, pkg: String, cls: String) {
        val intent = Intent().apply {
            component = ComponentName(pkg, cls)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    /** VIVO */
    private fun openVivoSecurity(activity: Activity): Boolean {
        // This opener, openMeizuSafe and openSmartisanSecurity each have a single target: the
        // launch intent of one security app. Each returns true unless starting it throws.
        try {
            activity.startActivity(
                activity.packageManager
                    .getLaunchIntentForPackage("com.iqoo.secure")
            )

        } catch (e: Exception) {
            L.e(TAG, e.message)
            return false
        }
        return true
    }

    /** meizu **/
    private fun openMeizuSafe(activity: Activity): Boolean {
        try {

            activity.startActivity(
                activity.packageManager
                    .getLaunchIntentForPackage("com.meizu.safe")
            )

        } catch (e: Exception) {
            L.e(TAG, e.message)
            return false
        }
        return true
    }

    /** Smartisan手机 - 安全中心 */
    private fun openSmartisanSecurity(activity: Activity): Boolean {
        try {
            activity.startActivity(
                activity.packageManager
                    .getLaunchIntentForPackage("com.smartisanos.security")
            )
        } catch (e: Exception) {
            L.e(TAG, e.message)
            return false
        }
        return true
    }

    /** 乐视手机 - 自启动管理 */
    private fun openLetvAutoboot(activity: Activity): Boolean {
        try {
            startComponent(
                activity,
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
            return true
        } catch (e: Exception) {
            L.e(TAG, e.message)
        }
        return false
    }

    /** 三星手机 - 智能管理 */
    private fun openSamsungSmartManager(activity: Activity): Boolean {
        try {
            // Tries the sm_cn package first, then sm. It returns true once either starts and false
            // when both throw.
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage("com.samsung.android.sm_cn"))

        } catch (e: Exception) {
            L.e(TAG, e.message)
            try {
                activity.startActivity(activity.packageManager.getLaunchIntentForPackage("com.samsung.android.sm"))
            } catch (e1: Exception) {
                L.e(TAG, e1.message)
                return false
            }
        }

        return true
    }
}
