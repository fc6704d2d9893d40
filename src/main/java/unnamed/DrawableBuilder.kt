/*
 * Keeps the drawable a builder wraps, and returns the builder itself from each setter so calls
 * chain.
 */
package unnamed

import android.graphics.drawable.Drawable

/**
 * Base of the builders that wrap another drawable (bitmap, clip, ...): holds the wrapped
 * drawable; T is the concrete builder so the setters chain.
 */
abstract class DrawableBuilder<T : DrawableBuilder<T>> {
    private var drawable: Drawable? = null

    @Suppress("UNCHECKED_CAST")
    fun setDrawable(drawable: Drawable): T {
        this.drawable = drawable
        // The cast holds only when T is the subclass itself, as in class X : DrawableBuilder<X>.
        return this as T
    }

    /**
     * Null until setDrawable has been called.
     */
    protected fun innerDrawable(): Drawable? = drawable

    /** Mip-mapping applies to bitmaps only; other builders ignore it. */
    @Suppress("UNCHECKED_CAST")
    open fun setMipMap(mipMap: Boolean): T = this as T

    abstract fun build(): Drawable
}
