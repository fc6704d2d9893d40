/*
 * Turns a Drawable into a Bitmap of the given size and config. A BitmapDrawable's own bitmap is
 * reused or scaled when the configs agree; any other drawable is drawn onto a new bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(width: Int = this.intrinsicWidth, height: Int = this.intrinsicHeight,
                      config: Bitmap.Config? = null): Bitmap {
    if (this is BitmapDrawable) {
        if (config == null || this.bitmap.config == config) {
            // Fast path: return the original bitmap when no scaling is needed.
            if (width == this.intrinsicWidth && height == this.intrinsicHeight) {
                return this.bitmap
            }
            return Bitmap.createScaledBitmap(this.bitmap, width, height, true)
        }
    }

    // Bounds are saved so the temporary 0,0,width,height bounds used for drawing can be restored
    // afterwards.
    val left = this.bounds.left
    val top = this.bounds.top
    val right = this.bounds.right
    val bottom = this.bounds.bottom

    // A null config defaults to ARGB_8888 here.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    this.setBounds(0, 0, width, height)
    this.draw(Canvas(bitmap))
    this.setBounds(left, top, right, bottom)
    return bitmap
}
