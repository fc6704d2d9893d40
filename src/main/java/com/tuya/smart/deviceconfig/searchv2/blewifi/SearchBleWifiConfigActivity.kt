/*
 * Hosts the BLE+Wi-Fi pairing flow in one container built in code, into which
 * BleWifiConfigPresenter swaps each page through a(fragment). The presenter is created last in
 * onCreate, after the container has its id, and gets the uuid from the launch intent. When the
 * presenter reports an outcome, the activity writes it under two sets of keys and closes itself
 * with RESULT_OK, even when pairing failed.
 */
package com.tuya.smart.deviceconfig.searchv2.blewifi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import unnamed.ActivityNavigator
import unnamed.BleWifiConfigPresenter

/**
 * Pairing a found BLE+Wi-Fi device (extra "config_id": its uuid), in its plainest form: the Wi-Fi
 * choice, then the progress page (BleWifiConfigPresenter); the outcome goes back to the caller as
 * configId/configStatus/devId, and as the search page reads it (SearchConfigPresenter2, request 4101):
 * key_deviceId (paired), key_deviceName, key_error_code.
 */
class SearchBleWifiConfigActivity : FragmentActivity(), Contract.View {
    private lateinit var container: FrameLayout
    lateinit var presenter: BleWifiConfigPresenter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        // replace() and findFragmentById find the container by its id, so the container needs a
        // generated id before any page is shown.
        container.id = View.generateViewId()
        setContentView(container)
        // A missing extra becomes an empty uuid, so the presenter always gets a String and never
        // null.
        presenter = BleWifiConfigPresenter(this, intent.getStringExtra("config_id") ?: "")
    }

    override fun a(fragment: Fragment) {
        // commitNow runs the swap at once, so currentPage() returns the new page as soon as this
        // call returns. The AllowingStateLoss variant lets the swap run after state is saved, but
        // then the page may be lost on restore.
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNowAllowingStateLoss()
    }

    override fun a(success: Boolean, devId: String, devName: String, uuid: String, errorCode: String) {
        // Every value goes in under both key sets. key_deviceId is null on failure, and that null
        // is how the search page tells a paired device from a failed one. devId itself is still
        // sent under "devId".
        val result = Intent()
            .putExtra("configId", uuid)
            .putExtra("configStatus", success)
            .putExtra("devId", devId)
            .putExtra("name", devName)
            .putExtra("errorCode", errorCode)
            .putExtra("key_deviceId", if (success) devId else null)
            .putExtra("key_deviceName", devName)
            .putExtra("key_error_code", errorCode)
        // The result code is OK for failures too, so a caller must read configStatus or
        // key_deviceId to learn the outcome.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /** The page shown now. */
    fun currentPage(): Fragment? = supportFragmentManager.findFragmentById(container.id)

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /** Opens the screen for a result: a.a(activity, requestCode, configId). */
    companion object a {
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, configId: String?) {
            val intent = Intent(activity, SearchBleWifiConfigActivity::class.java)
            intent.putExtra("config_id", configId)
            // The request code is handed to ActivityNavigator and comes back with the result. The
            // trailing 0 and false are passed as they stand.
            ActivityNavigator.startActivityForResult(activity, intent, requestCode, 0, false)
        }

        /**
         * Forwards to startForResult with the same arguments.
         */
        fun a(activity: Activity, requestCode: Int, configId: String?) = startForResult(activity, requestCode, configId)
    }
}
