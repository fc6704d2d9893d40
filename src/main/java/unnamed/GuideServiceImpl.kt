/*
 * Builds a new GuidePlugin on each call from the fragment and its context.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi

/**
 * Hands a fragment its guide mask plugin.
 */
class GuideServiceImpl : AbsGuideService() {
    override fun obtain(fragment: Fragment): GuideApi? {
        // An unattached fragment has no context and gets null, so callers must handle a missing
        // guide.
        val context = fragment.context ?: return null
        return GuidePlugin(context, fragment)
    }
}
