/*
 * Items are kept in the order added and handed to a new LevelListDrawable on every build call, so
 * one builder can make several drawables that share the same child drawables. addLevel returns the
 * builder so calls can be chained.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable

/** Drawables each shown over a range of levels (both 0 unless set, as in a level-list). */
class LevelListBuilder {

    class LevelItem(val drawable: Drawable) {
        var minLevel = 0
        var maxLevel = 0
    }

    private val items = mutableListOf<LevelItem>()

    fun addLevel(item: LevelItem): LevelListBuilder {
        items.add(item)
        return this
    }

    fun build(): Drawable {
        val drawable = LevelListDrawable()
        items.forEach { drawable.addLevel(it.minLevel, it.maxLevel, it.drawable) }
        return drawable
    }
}
