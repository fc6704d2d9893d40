/*
 * Extension form of ShadowDrawable3.applyShadow, with the receiver as the view and the other
 * arguments passed in the same order.
 */
package unnamed

import android.view.View

/**
 * A view's card shadow as an extension: ShadowDrawable3.applyShadow (fill colour, corner radius,
 * shadow colour, shadow radius, offsets).
 */
fun View.applyShadow(fillColor: Int, radius: Int, shadowColor: Int, shadowRadius: Int, dx: Int, dy: Int) {
    ShadowDrawable3.applyShadow(this, fillColor, radius, shadowColor, shadowRadius, dx, dy)
}
