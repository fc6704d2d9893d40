/*
 * Collects drawables in order and wraps them in a TransitionDrawable. build copies the list into
 * an array, so layers added later do not change drawables already built.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

/** Layers a transition cross-fades between, first to last. */
class TransitionBuilder {
    private val layers = mutableListOf<Drawable>()

    fun addLayer(drawable: Drawable): TransitionBuilder {
        layers.add(drawable)
        return this
    }

    fun build(): Drawable = TransitionDrawable(layers.toTypedArray())
}
