/*
 * Dims or clears a ViewGroup's overlay, and reads the screen width and dp-to-pixel conversions
 * from the application's display metrics obtained through TuyaSdk.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import com.tuya.smart.sdk.TuyaSdk

fun showDimOverlay(parent: ViewGroup, alpha: Float) {
    val dimDrawable = ColorDrawable(Color.BLACK)
    // The bounds use the parent's size at call time. The alpha maps 0 to 1 onto 0 to 255 and is
    // truncated, so 0.5 gives 127.
    dimDrawable.setBounds(0, 0, parent.width, parent.height)
    // 设置透明度
    dimDrawable.alpha = (alpha * 255).toInt()
    // 将浮层添加到overlay
    parent.overlay.add(dimDrawable)
}

fun clearOverlay(parent: ViewGroup) {
    parent.overlay.clear()
}
fun getScreenWidth(): Int {
    val wm = TuyaSdk.getApplication().applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

fun dpToPx(dp: Float): Int {
    // The result is truncated toward zero: at density 1.5, 10.5 dp is 15.75 px and returns 15.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, TuyaSdk.getApplication().resources.displayMetrics).toInt()
}
