/*
 * Reads the app's label, version name and version code from the package manager, and restarts the
 * app. A restart relaunches the launcher activity in a fresh task and then ends the current
 * process. Each lookup catches its exceptions, prints the stack trace and returns "" or 0.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import kotlin.system.exitProcess

/**
 *   app工具类
 *
 */
object AppUtils {

    /**
     * 获取应用程序名称
     */
    fun getAppName(context: Context): String {
        var name = ""
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Any null along the chain gives "" instead of the label.
            name = packageInfo?.applicationInfo
                ?.loadLabel(packageManager)
                ?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return name
    }

    /**
     * [获取应用程序版本名称信息]
     *
     * @return 当前应用的版本名称
     */
    fun getVersionName(context: Context): String? {
        var versionName = ""
        try {
            val packageManager = context.packageManager
            // A null or empty versionName becomes "", so the caller's string concatenation never
            // sees null.
            packageManager.getPackageInfo(context.packageName, 0).versionName.also { name ->
                versionName = if (TextUtils.isEmpty(name)) "" else name!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 获取versionCode
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // On API 28 and above, longVersionCode is read and narrowed with toInt. Older APIs
            // read the int versionCode field.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun restartApp(context: Context) {
        val intent = context.createLaunchIntent()
        // CLEAR_TASK together with NEW_TASK starts the launcher activity in a new, empty task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.apply {
            startActivity(intent)
            // The process is killed right after startActivity. If killProcess returns,
            // exitProcess(1) ends it.
            Process.killProcess(Process.myPid())
        }
        exitProcess(1)
    }

    /**
     * Try to return the absolute name of the launcher activity.
     * @return the absolute name of the launcher activity.
     */
    fun Context.getLauncherActivityName(): String {
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setPackage(packageName)
        }
        // Takes the first matching activity. With none, it returns "", and createLaunchIntent then
        // sets an empty class name.
        val info = packageManager.queryIntentActivities(intent, 0)
        return if (info.isEmpty()) {
            ""
        } else info[0].activityInfo.name
    }

    /**
     * Create an intent to launch activity.
     * @return the launch intent.
     */
    fun Context.createLaunchIntent(): Intent {
        val className = getLauncherActivityName()
        return Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setClassName(packageName, className)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
