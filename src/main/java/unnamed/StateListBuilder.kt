/*
 * Collects state arrays and drawables in a list, then build() copies them, in the order they were
 * added, into a new StateListDrawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/** Collects (state set, drawable) pairs in order; the first matching state wins, as in a selector. */
class StateListBuilder {
    private val items = mutableListOf<Pair<IntArray, Drawable>>()

    fun addState(drawable: Drawable, states: IntArray): StateListBuilder {
        items.add(states to drawable)
        return this
    }

    fun build(): Drawable {
        val drawable = StateListDrawable()
        // An empty state array matches every state, so it belongs last. Each array is stored by
        // reference, so changing it before build() changes that entry.
        items.forEach { drawable.addState(it.first, it.second) }
        return drawable
    }
}
