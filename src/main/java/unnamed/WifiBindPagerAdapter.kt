/*
 * Pages a two-step Wi-Fi bind flow: position 0 shows configuration progress, and any other
 * position shows the bind-success fragment. Both pages are built from the same arguments Bundle.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.tuya.smart.deviceconfig.base.fragment.ConfigProgressFragment
import com.tuya.smart.deviceconfig.base.fragment.DeviceWifiBindSuccessFragment

class WifiBindPagerAdapter(
    fragmentManager: FragmentManager,
    private val arguments: Bundle?
) : BaseFragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ConfigProgressFragment.getFragment(arguments)
        else -> DeviceWifiBindSuccessFragment.getFragment(arguments)
    }
    override fun getCount() = 2

}
