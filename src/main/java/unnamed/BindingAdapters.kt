/*
 * Binding adapters that set view state from Boolean flags. One switches a view between visible and
 * gone. The other puts a layered toggle drawable on the right side of a TextView, or clears all of
 * its compound drawables.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.databinding.BindingAdapter

object BindingAdapters {

    @BindingAdapter
    @JvmStatic
    fun setVisibleOrGone(view: View, gone: Boolean) {
        // The sense is inverted: true hides the view without keeping its space, and false shows
        // it.
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }


    /**
     * When activated is false the compound drawables are cleared, so no earlier one stays on
     * recycled views.
     */
    @BindingAdapter
    @JvmStatic
    fun setActivatedBackground(view: TextView, activated: Boolean) {
        if (activated) {
            var drawable = getDrawable(view.context, R.drawable.keep_alive_item_toggle_activated_bg)
            // If the background resource cannot be loaded, the TextView keeps whatever compound
            // drawables it already had.
            if (drawable != null) {
                var layerDrawable = LayerListBuilder()
                layerDrawable.add(drawable)
                val icon = getDrawable(
                    view.context,
                    R.mipmap.keep_alive_item_toggle_activated_ic
                )
                // If the icon is missing, the background is the only layer in the built drawable.
                if (icon != null) {
                    drawable = DrawableUtils.tintDrawable(
                        icon,
                        getColor(view.context, R.color.ty_theme_color_m3_n1)
                    )
                    layerDrawable.add(drawable)
                }
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, layerDrawable.build(), null)
            }
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

}
