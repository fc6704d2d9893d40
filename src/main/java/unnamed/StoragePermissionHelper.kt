/*
 * Asks the user about storage access. It shows a confirm dialog on the current React activity,
 * with a formatted message naming the app, and opens this app's system details page when the
 * clicked button id is 1.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.utils.DialogUtil

class StoragePermissionHelper(private val reactContext: ReactApplicationContext) {

    fun showStoragePermissionDialog() {
        val content = CommonUtil.formatString(
                AppServices.getApplication().resources
                        .getString(R.string.pps_open_storage),
                AppServices.getLauncherAgent().appName)
        // With no current activity, no dialog is shown.
        reactContext.currentActivity?.let { activity ->
            DialogUtil.simpleConfirmDialog(activity, content, DialogInterface.OnClickListener { dialog, which ->
                ViewTrackerAgent.onClick(dialog, which)
                openAppSettingsIfConfirmed(which)
            })
        }
    }

    private fun openAppSettingsIfConfirmed(which: Int) {
        if (which == 1) {
            // The activity is read again at click time; if it is gone by then, nothing opens.
            reactContext.currentActivity?.let { act ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", act.packageName, null)
                intent.data = uri
                act.startActivity(intent)
            }
        }
    }
}
