/*
 * Collects shape settings through chainable setters, each storing one field and returning the
 * builder, then build() copies them into a new GradientDrawable in one pass. Sentinel values mean
 * not set: -1 for sizes, ratios and ring dimensions, 0 for the radius, and null for colors, tint
 * and corners. build() skips settings left at these values, so the drawable keeps its own defaults
 * for them. Gradient fields take effect only while gradientEnabled is true; otherwise solidColor
 * fills. Each build() makes a fresh drawable, so one builder can build many, and reset() clears
 * state between unrelated shapes.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build

/**
 * A shape (rectangle, oval, line, ring) with a solid fill or a gradient, a stroke, corners and a
 * size, as a shape XML gives them. Tint mode is a PorterDuff.Mode ordinal, as in
 * BitmapDrawableBuilder.
 */
class ShapeBuilder {
    private var shape = GradientDrawable.RECTANGLE
    /**
     * -1 means unset. build() applies innerRadius and thickness only when they are >= 0, and only
     * for a RING on API 29 or later.
     */
    private var innerRadius = -1
    private var thickness = -1
    /**
     * The ratios stay unset at -1. build() applies them only when they are > 0, so a ratio of 0 is
     * ignored as well.
     */
    private var innerRadiusRatio = -1f
    private var thicknessRatio = -1f
    /**
     * When a gradient is enabled, this flag is ORed with gradientUseLevel, so either one turns
     * level use on.
     */
    private var useLevel = false
    /**
     * When tint and tintMode are null, the drawable is left untinted. Both are applied only on API
     * 21 or later.
     */
    private var tint: Int? = null
    /**
     * Holds a PorterDuff.Mode ordinal, which build() matches back to an enum constant.
     */
    private var tintMode: Int? = null
    private var solidColor: ColorStateList? = null
    private var strokeColor: ColorStateList? = null
    private var strokeWidth = 0
    private var dashWidth = 0
    private var dashGap = 0
    /**
     * Used only when corners is null and radius is > 0, so per-corner radii always take precedence
     * over this value.
     */
    private var radius = 0
    /**
     * Eight floats, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, which is the layout GradientDrawable.cornerRadii takes.
     */
    private var corners: FloatArray? = null
    /**
     * Either dimension may stay -1. build() calls setSize when at least one of them is >= 0 and
     * passes the other through unchanged.
     */
    private var width = -1
    private var height = -1
    /**
     * While false, every gradient field below is ignored and solidColor is used instead.
     */
    private var gradientEnabled = false
    private var startColor = 0
    /**
     * Null gives a two-color gradient; a value adds a middle stop.
     */
    private var centerColor: Int? = null
    private var endColor = 0
    /**
     * Degrees. orientation() reduces the angle to 0..359 and maps multiples of 45 to a direction.
     */
    private var gradientAngle = 0
    private var gradientType = GradientDrawable.LINEAR_GRADIENT
    /**
     * Relative position, where 0.5 is the middle of the shape.
     */
    private var centerX = 0.5f
    private var centerY = 0.5f
    /**
     * An absolute radius of 0 or more wins over gradientRadiusRatio.
     */
    private var gradientRadius = -1f
    private var gradientRadiusRatio = -1f
    private var gradientUseLevel = false

    /** Back to a plain rectangle with nothing set. */
    fun reset(): ShapeBuilder {
        shape = GradientDrawable.RECTANGLE
        innerRadius = -1; thickness = -1; innerRadiusRatio = -1f; thicknessRatio = -1f
        useLevel = false; tint = null; tintMode = null
        solidColor = null; strokeColor = null; strokeWidth = 0; dashWidth = 0; dashGap = 0
        radius = 0; corners = null; width = -1; height = -1
        gradientEnabled = false; startColor = 0; centerColor = null; endColor = 0; gradientAngle = 0
        gradientType = GradientDrawable.LINEAR_GRADIENT; centerX = 0.5f; centerY = 0.5f
        gradientRadius = -1f; gradientRadiusRatio = -1f; gradientUseLevel = false
        return this
    }

    /**
     * Takes a GradientDrawable shape constant. The ring settings are ignored for any shape other
     * than RING.
     */
    fun setShape(shape: Int): ShapeBuilder { this.shape = shape; return this }

    fun setInnerRadius(innerRadius: Int): ShapeBuilder { this.innerRadius = innerRadius; return this }

    fun setThickness(thickness: Int): ShapeBuilder { this.thickness = thickness; return this }

    fun setInnerRadiusRatio(ratio: Float): ShapeBuilder { innerRadiusRatio = ratio; return this }

    fun setThicknessRatio(ratio: Float): ShapeBuilder { thicknessRatio = ratio; return this }

    fun setUseLevel(useLevel: Boolean): ShapeBuilder { this.useLevel = useLevel; return this }

    fun setTint(tint: Int): ShapeBuilder { this.tint = tint; return this }

    fun setTintMode(tintMode: Int): ShapeBuilder { this.tintMode = tintMode; return this }

    fun setSolidColor(color: ColorStateList): ShapeBuilder { solidColor = color; return this }

    fun setStrokeColor(color: ColorStateList): ShapeBuilder { strokeColor = color; return this }

    fun setStrokeWidth(width: Int): ShapeBuilder { strokeWidth = width; return this }

    fun setDashWidth(width: Int): ShapeBuilder { dashWidth = width; return this }

    fun setDashGap(gap: Int): ShapeBuilder { dashGap = gap; return this }

    /**
     * Clearing corners means a uniform radius set later replaces any per-corner radii set earlier.
     */
    fun setRadius(radius: Int): ShapeBuilder { this.radius = radius; corners = null; return this }

    /**
     * Per-corner radii set after setRadius override it, because build() checks corners first.
     */
    fun setCorners(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): ShapeBuilder {
        // Each value is repeated as both the x and the y radius, so every corner is circular. For
        // example, setCorners(8, 0, 0, 8) gives [8,8,0,0,0,0,8,8], which rounds only the left
        // side.
        corners = intArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
                .map { it.toFloat() }.toFloatArray()
        return this
    }

    /**
     * Calling setSize(100, -1) sets the width and leaves the height at -1 for the drawable.
     */
    fun setSize(width: Int, height: Int): ShapeBuilder { this.width = width; this.height = height; return this }

    fun setGradientEnabled(enabled: Boolean): ShapeBuilder { gradientEnabled = enabled; return this }

    fun setStartColor(color: Int): ShapeBuilder { startColor = color; return this }

    fun setCenterColor(color: Int): ShapeBuilder { centerColor = color; return this }

    fun setEndColor(color: Int): ShapeBuilder { endColor = color; return this }

    fun setGradientAngle(angle: Int): ShapeBuilder { gradientAngle = angle; return this }

    fun setGradientType(type: Int): ShapeBuilder { gradientType = type; return this }

    /**
     * Puts the gradient type back to linear, the same value reset() uses.
     */
    fun useDefaultGradientType(): ShapeBuilder { gradientType = GradientDrawable.LINEAR_GRADIENT; return this }

    fun setCenterX(x: Float): ShapeBuilder { centerX = x; return this }

    fun setCenterY(y: Float): ShapeBuilder { centerY = y; return this }

    fun setGradientRadius(radius: Float): ShapeBuilder { gradientRadius = radius; return this }

    fun setGradientRadiusRatio(ratio: Float): ShapeBuilder { gradientRadiusRatio = ratio; return this }

    fun setGradientUseLevel(useLevel: Boolean): ShapeBuilder { gradientUseLevel = useLevel; return this }

    /** The angle (a multiple of 45, counter-clockwise from left-to-right) as a gradient direction. */
    private fun orientation(): GradientDrawable.Orientation = when (((gradientAngle % 360) + 360) % 360) {
        // The double modulo keeps negative angles in 0..359: -90 gives ((-90 % 360) + 360) % 360 =
        // 270, which maps to TOP_BOTTOM. An angle such as 30, which is not a multiple of 45, falls
        // through to LEFT_RIGHT, the same as 0.
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }

    /**
     * Makes a new drawable on every call and applies, in order, the shape, ring dimensions, fill
     * or gradient, stroke, corners, size and tint. The builder's fields are not changed.
     */
    fun build(): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = shape
        // The ring setters exist on GradientDrawable only from API 29, so on older devices rings
        // keep the drawable's default dimensions.
        if (Build.VERSION.SDK_INT >= 29 && shape == GradientDrawable.RING) {
            if (innerRadius >= 0) drawable.innerRadius = innerRadius
            if (thickness >= 0) drawable.thickness = thickness
            if (innerRadiusRatio > 0) drawable.innerRadiusRatio = innerRadiusRatio
            if (thicknessRatio > 0) drawable.thicknessRatio = thicknessRatio
        }
        if (gradientEnabled) {
            val center = centerColor
            // With a center color there are three stops, otherwise two. Start and end colors that
            // were never set are 0, which as an ARGB int is fully transparent.
            drawable.colors = if (center != null) intArrayOf(startColor, center, endColor) else intArrayOf(startColor, endColor)
            drawable.orientation = orientation()
            drawable.gradientType = gradientType
            drawable.setGradientCenter(centerX, centerY)
            // The smaller side stays below 1 while either dimension is unset at -1. Worked
            // example: width 100, height 60 and ratio 0.5 give a radius of 30.
            val side = minOf(width, height)
            when {
                // When neither an absolute radius nor a usable ratio is set, the drawable keeps
                // its default gradient radius.
                gradientRadius >= 0 -> drawable.gradientRadius = gradientRadius
                // a ratio is of the shape's smaller side, so it needs a size
                gradientRadiusRatio >= 0 && side > 0 -> drawable.gradientRadius = gradientRadiusRatio * side
            }
            // Level use is on when either the shape's flag or the gradient's flag is set.
            drawable.setUseLevel(useLevel || gradientUseLevel)
        } else {
            // Without a gradient only the solid color fills; a null solidColor leaves the
            // drawable's default fill.
            solidColor?.let { drawable.color = it }
            drawable.setUseLevel(useLevel)
        }
        // A stroke is drawn only when strokeColor is set. Setting a width or dashes without a
        // color has no effect.
        strokeColor?.let { drawable.setStroke(strokeWidth, it, dashWidth.toFloat(), dashGap.toFloat()) }
        val radii = corners
        if (radii != null) {
            drawable.cornerRadii = radii
        } else if (radius > 0) {
            drawable.cornerRadius = radius.toFloat()
        }
        if (width >= 0 || height >= 0) {
            drawable.setSize(width, height)
        }
        // Drawable.setTint and setTintMode exist only from API 21, so older devices get no tint.
        if (Build.VERSION.SDK_INT >= 21) {
            tint?.let { drawable.setTint(it) }
            // The stored ordinal must follow the declaration order of PorterDuff.Mode. An ordinal
            // outside the enum matches nothing and passes null.
            tintMode?.let { mode -> drawable.setTintMode(PorterDuff.Mode.values().firstOrNull { it.ordinal == mode }) }
        }
        return drawable
    }
}
