/*
 * A Kotlin extension that lets a TextView pass itself, its four drawables and one ColorStateList
 * to CompoundDrawableTint.applyDrawableTints.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Sets the four compound drawables (left, top, right, bottom) tinted with one colour list.
 */
fun TextView.applyCompoundDrawableTints(drawables: Array<Drawable?>, colorList: ColorStateList) {
    CompoundDrawableTint.applyDrawableTints(this, drawables, colorList)
}
