/*
 * Chainable holder for a color int that build() turns into a ColorDrawable.
 */
package unnamed

import android.graphics.drawable.ColorDrawable

class ColorDrawableBuilder {
    private var color = 0
    fun setColor(color: Int): ColorDrawableBuilder{
        this.color = color
        return this
    }
    fun build(): ColorDrawable{
        return ColorDrawable(color)
    }
}
