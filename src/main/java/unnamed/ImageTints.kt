/*
 * Puts a tinted copy of a drawable resource on an image view; the extension does the work, and the
 * top-level function gives Java a plain static call.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Shows the drawable in the image view, tinted with the colour resource. */
fun ImageView.tintImageDrawable(context: Context, drawableRes: Int, colorRes: Int) {
    // mutate() gives this drawable its own state, so the tint doesn't spread to other users of the
    // same resource. A missing drawable leaves the view unchanged.
    val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate() ?: return
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
    setImageDrawable(drawable)
}

/**
 * Both functions compile to the same static JVM signature, so this one needs a different JVM name.
 */
@JvmName("tintImage")
fun tintImageDrawable(imageView: ImageView, context: Context, drawableRes: Int, colorRes: Int) {
    imageView.tintImageDrawable(context, drawableRes, colorRes)
}
