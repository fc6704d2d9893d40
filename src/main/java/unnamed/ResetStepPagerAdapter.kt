/*
 * Builds one ResetDeviceStepFragment per step model up front and serves them to a fragment pager
 * by position. Each fragment's arguments carry its model, whether it is first or last, the video
 * URL and the link mode.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean
import com.tuya.smart.deviceconfig.base.fragment.ResetDeviceStepFragment

import java.io.Serializable

class ResetStepPagerAdapter(
    fragmentManager: FragmentManager,
    private val stepModels: List<LinkModeStepBean>,
    private val videoUrl: String,
    private val linkMode: Int,
) : BaseFragmentPagerAdapter(fragmentManager) {

    /**
     * Keyed by step index and holding the same instances as fragments.
     */
    private val fragmentMap: SparseArray<ResetDeviceStepFragment>
    val fragments: MutableList<ResetDeviceStepFragment>

    override fun getItem(position: Int): Fragment {
        // Returns the prebuilt instance, so repeated calls for one position give the same
        // fragment.
        return fragmentMap[position]
    }

    override fun getCount(): Int {
        return stepModels.size
    }


    init {
        val map = SparseArray<ResetDeviceStepFragment>()
        fragments = mutableListOf()
        var index = 0

        for (stepModel in stepModels) {
            val fragment = ResetDeviceStepFragment()
            val args = Bundle()
            // The cast throws ClassCastException if a model is not Serializable.
            args.putSerializable("model", stepModel as Serializable)
            args.putBoolean("isFirst", index == 0)
            // With a single step, isFirst and isLast are both true; an empty list creates no
            // fragments and gives a count of 0.
            args.putBoolean("isLast", index == stepModels.size - 1)
            args.putString("video_url", videoUrl)
            args.putInt("link_mode", linkMode)
            fragment.arguments = args
            map.put(index, fragment)
            fragments.add(fragment)
            index++
        }

        fragmentMap = map
    }
}
