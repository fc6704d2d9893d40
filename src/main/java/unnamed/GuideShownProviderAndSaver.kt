/*
 * Maps three menu view ids to entries that read and write shown flags as booleans in
 * AppPreferencesUtil. All entries use the same storage and differ only in the view id they match.
 * The key passed in is what keeps their flags apart.
 */
package unnamed

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.mask.IGuideShownProvider
import com.tuya.smart.homepage.mask.IGuideShownSaver

enum class GuideShownProviderAndSaver(private val viewId: Int) : IGuideShownProvider, IGuideShownSaver {

    IPCGuideShownProviderAndSaverCompat(MenuResourceIds.Ids.iv_menu_ipc),
    SceneGuideShownProviderAndSaverCompat(MenuResourceIds.Ids.iv_menu_second),
    SecurityGuideShownProviderAndSaver(MenuResourceIds.Ids.iv_menu_security);

    override fun provide(key: String): Boolean {
        val hasShown = AppPreferencesUtil.getBoolean(key)
        L.d(TAG, "provider with key:$key, hasShown -> $hasShown")
        return hasShown
    }

    override fun save(key: String, hasShown: Boolean) {
        L.d(name, "save with key:$key, hasShown: $hasShown")
        AppPreferencesUtil.set(key, hasShown)
    }

    companion object {

        private val TAG = GuideShownProviderAndSaver::class.java!!.getSimpleName()

        /**
         * Linear search over the constants. Returns the first constant with a matching id, or null
         * when none matches.
         */
        fun findByViewId(viewId: Int): GuideShownProviderAndSaver? {
            for (provider in GuideShownProviderAndSaver.values()) {
                if (provider.viewId == viewId) {
                    return provider
                }
            }
            return null
        }
    }
}
