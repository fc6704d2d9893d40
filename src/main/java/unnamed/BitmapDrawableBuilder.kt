/*
 * Builds a configured BitmapDrawable from whatever innerDrawable() returns, which it first
 * converts to a bitmap. Each setter stores one option and returns the builder so calls can be
 * chained, and build() copies the stored options onto a new drawable. Tint, tint mode and the tile
 * modes are applied only when they were set or hold a usable value.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.drawable.toBitmap

class BitmapDrawableBuilder : DrawableBuilder<BitmapDrawableBuilder>() {
    /**
     * Options start at false, 0 or -1 and are copied onto the drawable only when build() runs.
     */
    private var antiAlias = false
    private var dither = false
    private var filterBitmap = false
    private var gravity = 0
    private var mipMap = false
    private var autoMirrored = false
    private var tint = 0
    /**
     * Records that setTint was called, so that a tint of 0 is still applied while an unset tint is
     * skipped.
     */
    private var tintSet = false
    /**
     * -1 means no tile mode was chosen, so build() leaves the drawable's own X tiling in place;
     * tileModeY follows the same rule.
     */
    private var tileModeX = -1
    private var tileModeY = -1
    /**
     * Stored as a PorterDuff.Mode ordinal and mapped back to the enum in build().
     */
    private var tintMode =
        PorterDuff.Mode.SRC_IN.ordinal

    fun setAntiAlias(antiAlias: Boolean): BitmapDrawableBuilder {
        this.antiAlias = antiAlias
        return this
    }

    fun setDither(dither: Boolean): BitmapDrawableBuilder {
        this.dither = dither
        return this
    }

    fun setFilterBitmap(filterBitmap: Boolean): BitmapDrawableBuilder {
        this.filterBitmap = filterBitmap
        return this
    }

    fun setGravity(gravity: Int): BitmapDrawableBuilder {
        this.gravity = gravity
        return this
    }

    override fun setMipMap(mipMap: Boolean): BitmapDrawableBuilder {
        this.mipMap = mipMap
        return this
    }

    fun setTileModeX(tileModeX: Int): BitmapDrawableBuilder {
        this.tileModeX = tileModeX
        return this
    }

    fun setTileModeY(tileModeY: Int): BitmapDrawableBuilder {
        this.tileModeY = tileModeY
        return this
    }
    fun setAutoMirrored(autoMirrored: Boolean): BitmapDrawableBuilder {
        this.autoMirrored = autoMirrored
        return this
    }
    fun setTint(tint: Int): BitmapDrawableBuilder {
        this.tint = tint
        this.tintSet = true
        return this
    }
    /**
     * Takes a PorterDuff.Mode ordinal, not the enum itself; it only takes effect together with
     * setTint.
     */
    fun setTintMode(tintMode: Int): BitmapDrawableBuilder {
        this.tintMode = tintMode
        return this
    }
    override fun build(): Drawable {
        // A null inner drawable gives a null bitmap here instead of throwing.
        val drawable =
            BitmapDrawable(innerDrawable()?.toBitmap())
        drawable.setAntiAlias(antiAlias)
        drawable.setDither(dither)
        drawable.setFilterBitmap(filterBitmap)
        drawable.gravity = gravity
        drawable.isAutoMirrored = autoMirrored
        drawable.setMipMap(mipMap)
        // setTint and setTintMode need API 21, and without tintSet the default tint would be
        // applied on every build.
        if (Build.VERSION.SDK_INT >= 21 && tintSet) {
            drawable.setTint(tint)
            drawable.setTintMode(
                PorterDuff.Mode.values().firstOrNull { it.ordinal == tintMode })
        }
        // The stored int is matched against Shader.TileMode ordinals: 1 gives REPEAT, and a value
        // with no matching ordinal gives null.
        if (tileModeX != -1) drawable.tileModeX =
            Shader.TileMode.values().firstOrNull { it.ordinal == tileModeX }
        if (tileModeY != -1) drawable.tileModeY =
            Shader.TileMode.values().firstOrNull { it.ordinal == tileModeY }
        return drawable
    }
}
