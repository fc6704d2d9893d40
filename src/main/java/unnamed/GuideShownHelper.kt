/*
 * Reads and records whether a guide was shown on a target view. It uses the persistence entry
 * matched by the view's id and a key built from the view's tag and id.
 */
package unnamed

import android.content.Context
import android.view.View
import com.tuya.smart.android.common.utils.L

object GuideShownHelper {
    private val TAG = GuideShownHelper::class.java!!.getSimpleName()

    fun hasShown(ctx: Context, targetView: View): Boolean {
        // A view whose id matches no entry always reports false, and markShown stores nothing for
        // it.
        val d = GuideShownProviderAndSaver.findByViewId(targetView.getId())
        var hasShown = false
        d?.let {
            hasShown = d.provide(buildKey(targetView))
        }?:let{
            L.d(TAG, "${targetView.getTag()}'s guideView hasShown -> false")
        }
        return hasShown
    }

    fun markShown(ctx: Context, targetView: View) {
        saveShown(ctx, targetView, true)
    }

    private fun saveShown(context: Context, view: View, hasShown: Boolean) {
        val d = GuideShownProviderAndSaver.findByViewId(view.getId());
        d?.save(buildKey(view), hasShown)
    }

    private fun buildKey(view: View): String {
        return TAG + "_show_guide_mask_on_view_" + view.getTag() + "_" + view.getId()
    }
}
