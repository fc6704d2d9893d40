/*
 * Turns parsed XML drawable elements into Android Drawable objects, one extension function per
 * drawable kind on DrawableAssembler. Each function reads an Element's attributes and child
 * elements, resolves colors, dimensions, gravity and referenced drawables through
 * DrawableAttributeResolver, and feeds the values to a matching builder whose build() result is
 * returned. Container kinds (state list, layer list, level list, transition, ripple, clip, inset)
 * get each child's drawable from itemAssemble. itemAssemble in turn calls back into assemble or
 * colorDrawableAssemble, so nested elements are built depth first. Where a referenced drawable
 * cannot be resolved, several functions substitute a transparent ColorDrawable instead of failing.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet

import com.tuya.smart.theme.dynamic.resource.bean.Attribute
import com.tuya.smart.theme.dynamic.resource.bean.Element

/**
 * Element tags that isUnsupportedElement reports as unsupported; matching is exact and case
 * sensitive.
 */
private val animatedTags = listOf("animated-rotate", "animation-list", "animated-selector")

/**
 * Returns true only when the element's tag is one of the three animated tags above, and false for
 * every other tag.
 */
fun DrawableAssembler.isUnsupportedElement(element: Element): Boolean {
    return element.tag in animatedTags
}

/**
 * Builds a state list with one entry per "item" child, in document order; children with any other
 * tag are skipped, and so are items whose drawable resolves to null.
 */
fun DrawableAssembler.stateListDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = StateListBuilder()
    element.children.forEach { item ->
        if (item.tag == "item") {
            val drawable = itemAssemble(context, item, theme)
            // Only the presence of some attribute whose name contains "state_" is checked here;
            // the attributes mapped below are chosen separately.
            val stateAttribute = item.attributes.find { it.name.contains("state_") }
            // a state that is false is passed as the negated attribute id
            val states = stateAttribute?.let {
                // Every attribute except drawable and color becomes a state id, e.g.
                // state_pressed="true" and state_enabled="false" give [pressedId, -enabledId].
                item.attributes.filter { it.name != "drawable" && it.name != "color" }.map {
                    val id = DrawableAttributeResolver.getIdentifier(context, it.name, "attr")
                    // Any value other than a case-insensitive "true" counts as false, so a
                    // malformed value also yields the negated id.
                    if (!it.value.toBoolean()) -id else id
                }.toIntArray()
            }
                    ?: StateSet.WILD_CARD
            // An item with no state attribute gets StateSet.WILD_CARD, which matches every state.
            drawable?.let { builder.addState(it, states) }
        }
    }
    return builder.build()
}

/**
 * Builds a layer list from the "item" children in document order; items whose drawable is null add
 * no layer, and their position attributes are ignored.
 */
fun DrawableAssembler.layerListDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = LayerListBuilder()
    element.children.forEach { item ->
        if (item.tag == "item") {
            val drawable = itemAssemble(context, item, theme)
            drawable?.let {
                // The layer is added before its attributes are read, so each position setter below
                // is called after addLayer for this item and before the next item's layer.
                builder.addLayer(it)
                item.attributes.forEach { attribute ->
                    when (attribute.name) {
                        "top" -> builder.setTop(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                        "bottom" -> builder.setBottom(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                        "left" -> builder.setLeft(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                        "right" -> builder.setRight(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                        "end" -> {
                            // start, end and gravity are only passed on from API 23 upward; on
                            // older devices those attributes are dropped.
                            if (Build.VERSION.SDK_INT >= 23) {
                                builder.setEnd(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                            }
                        }
                        "start" -> {
                            if (Build.VERSION.SDK_INT >= 23) {
                                builder.setStart(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                            }
                        }
                        "height" -> builder.setHeight(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                        "width" -> builder.setWidth(DrawableAttributeResolver.resolveDimension(context, attribute.value))
                        "gravity" -> {
                            if (Build.VERSION.SDK_INT >= 23) {
                                builder.setGravity(DrawableAttributeResolver.parseGravity(attribute.value))
                            }
                        }
                    }
                }
            }
        }
    }

    return builder.build()
}

/**
 * Builds a level list from the "item" children; each non-null item drawable becomes one LevelItem,
 * added in document order.
 */
fun DrawableAssembler.levelListDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = LevelListBuilder()
    element.children.forEach { item ->
        if (item.tag == "item") {
            val drawable = itemAssemble(context, item, theme)
            drawable?.let {
                // Levels not given in the XML keep whatever default LevelItem holds; a non-integer
                // minLevel or maxLevel throws NumberFormatException from toInt.
                val levelItem = LevelListBuilder.LevelItem(it)
                item.attributes.forEach { attribute ->
                    when (attribute.name) {
                        "minLevel" -> levelItem.minLevel = attribute.value.toInt()
                        "maxLevel" -> levelItem.maxLevel = attribute.value.toInt()
                    }
                }

                builder.addLevel(levelItem)
            }
        }
    }
    return builder.build()
}

/**
 * Builds a shape: the root element's own attributes are applied first, then the solid, gradient,
 * stroke, corners and size children in document order; any other child tag is ignored.
 */
fun DrawableAssembler.shapeDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = ShapeBuilder()
    // The builder is reset before any attribute is applied, so it begins from its default state.
    builder.reset()
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "innerRadius" -> builder.setInnerRadius(DrawableAttributeResolver.resolveDimension(context, attribute.value))
            "thickness" -> builder.setThickness(DrawableAttributeResolver.resolveDimension(context, attribute.value))
            "tintMode" -> {
                if (Build.VERSION.SDK_INT >= 21) {
                    builder.setTintMode(attribute.value.toInt())
                }
            }
            "tint" -> {
                if (Build.VERSION.SDK_INT >= 21) {
                    // When the tint color cannot be resolved, Color.TRANSPARENT is used rather
                    // than skipping the tint.
                    builder.setTint(DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.defaultColor
                            ?: Color.TRANSPARENT)
                }
            }
            "useLevel" -> builder.setUseLevel(attribute.value.toBoolean())
            "shape" -> builder.setShape(attribute.value.toInt())
            "innerRadiusRatio" -> builder.setInnerRadiusRatio(attribute.value.toFloat())
            "thicknessRatio" -> builder.setThicknessRatio(attribute.value.toFloat())
        }
    }
    // A child tag that appears twice is applied twice, so values from the later child overwrite
    // those of the earlier one.
    element.children.forEach { item ->
        when (item.tag) {
            "solid" -> solidPropertyBuilder(context, item.attributes, builder, theme)
            "gradient" -> gradientPropertyBuilder(context, item.attributes, builder, theme)
            "stroke" -> strokePropertyBuilder(context, item.attributes, builder, theme)
            "corners" -> cornerPropertyBuilder(context, item.attributes, builder)
            "size" -> sizePropertyBuilder(context, item.attributes, builder)
        }
    }
    return builder.build()
}

/**
 * Applies a gradient child to the shape builder; the gradient is enabled even when the child has
 * no attributes.
 */
fun DrawableAssembler.gradientPropertyBuilder(context: Context, attributes: Array<Attribute>, builder: ShapeBuilder, theme: Resources.Theme?) {
    builder.setGradientEnabled(true)
    // angle goes through toFloat before toInt, so "45.0" becomes 45 and "22.5" is truncated to 22.
    attributes.forEach { attribute ->
        when (attribute.name) {
            "startColor" -> DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.let { builder.setStartColor(it.defaultColor) }
            "centerColor" -> DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.let { builder.setCenterColor(it.defaultColor) }
            "endColor" -> DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.let { builder.setEndColor(it.defaultColor) }
            "angle" -> builder.setGradientAngle(attribute.value.toFloat().toInt())
            "type" -> builder.setGradientType(attribute.value.toInt())
            "centerX" -> builder.setCenterX(DrawableAttributeResolver.parseFloat(attribute.value))
            "centerY" -> builder.setCenterY(DrawableAttributeResolver.parseFloat(attribute.value))
            "gradientRadius" -> {
                // A value containing "dip" is treated as an absolute radius in pixels; anything
                // else goes to parseFloat and is set as a ratio.
                if (attribute.value.contains("dip")) {
                    builder.setGradientRadius(DrawableAttributeResolver.resolveDimension(context, attribute.value).toFloat())
                } else {
                    builder.setGradientRadiusRatio(DrawableAttributeResolver.parseFloat(attribute.value))
                }
            }
            "useLevel" -> builder.setGradientUseLevel(attribute.value.toBoolean())
        }
    }
    // A default gradient type is only applied when no type attribute is present, so an explicit
    // type is never overwritten.
    if (!attributes.any { it.name == "type" }) {
        builder.useDefaultGradientType()
    }
}

/**
 * Applies stroke attributes; an unresolvable color leaves the stroke color unset, and width,
 * dashGap and dashWidth are resolved to dimensions.
 */
fun DrawableAssembler.strokePropertyBuilder(context: Context, attributes: Array<Attribute>, builder: ShapeBuilder, theme: Resources.Theme?) {
    attributes.forEach { attribute ->
        when (attribute.name) {
            "color" -> {
                // The whole resolved color object is passed here, unlike the gradient colors
                // above, where only defaultColor is used.
                DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.let { builder.setStrokeColor(it) }
            }
            "width" -> builder.setStrokeWidth(DrawableAttributeResolver.resolveDimension(context, attribute.value))
            "dashGap" -> builder.setDashGap(DrawableAttributeResolver.resolveDimension(context, attribute.value))
            "dashWidth" -> builder.setDashWidth(DrawableAttributeResolver.resolveDimension(context, attribute.value))
        }
    }
}

/**
 * Sets the shape's solid color, looking at the first attribute only; nothing happens when there
 * are no attributes or the first one is not color.
 */
fun DrawableAssembler.solidPropertyBuilder(context: Context, attributes: Array<Attribute>, builder: ShapeBuilder, theme: Resources.Theme?) {
    if (attributes.size == 0) {
        return
    }
    // A color attribute placed after any other attribute on the same element is never read.
    val attribute = attributes[0]
    if (attribute.name != "color") {
        return
    }
    DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.let { builder.setSolidColor(it) }
}

/**
 * Sets the shape size; a missing width or height is passed as 0.
 */
fun DrawableAssembler.sizePropertyBuilder(context: Context, attributes: Array<Attribute>, builder: ShapeBuilder) {
    var width = 0
    var height = 0
    attributes.forEach { attribute ->
        when (attribute.name) {
            "width" -> width = DrawableAttributeResolver.resolveDimension(context, attribute.value)
            "height" -> height = DrawableAttributeResolver.resolveDimension(context, attribute.value)
        }
    }
    // Example: width="24dp" alone gives setSize(px of 24dp, 0).
    builder.setSize(width, height)
}

/**
 * Applies corner radii, using the single radius as the fallback for each corner that is not given.
 */
fun DrawableAssembler.cornerPropertyBuilder(context: Context, attributes: Array<Attribute>, builder: ShapeBuilder) {
    var radius = 0
    var topLeft: Int? = null
    var topRight: Int? = null
    var bottomRight: Int? = null
    var bottomLeft: Int? = null
    // single records whether a radius attribute was seen; it decides whether the uniform setRadius
    // call is used.
    var single = false
    attributes.forEach { attribute ->
        when (attribute.name) {
            "topLeftRadius" -> topLeft = DrawableAttributeResolver.resolveDimension(context, attribute.value)
            "topRightRadius" -> topRight = DrawableAttributeResolver.resolveDimension(context, attribute.value)
            "bottomRightRadius" -> bottomRight = DrawableAttributeResolver.resolveDimension(context, attribute.value)
            "bottomLeftRadius" -> bottomLeft = DrawableAttributeResolver.resolveDimension(context, attribute.value)
            "radius" -> {
                single = true
                radius = DrawableAttributeResolver.resolveDimension(context, attribute.value)
            }
        }
    }

    // A single radius applies to every corner that sets no radius of its own, whatever order the attributes appear in.
    if (single && topLeft == null && topRight == null && bottomRight == null && bottomLeft == null) {
        // Reached only when radius is set and no per-corner value is, e.g. radius="8dp" gives one
        // uniform radius.
        builder.setRadius(radius)
    } else {
        // Example: radius=8 and topLeftRadius=4 give setCorners(4, 8, 8, 8); with no corner
        // attributes at all every corner is 0.
        builder.setCorners(topLeft ?: radius, topRight ?: radius, bottomRight ?: radius, bottomLeft ?: radius)
    }
}

/**
 * Finds the drawable for one item element: a drawable attribute wins, then the first child
 * element, then a color drawable built from the item's own attributes.
 */
fun DrawableAssembler.itemAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable? {
    var drawableAttribute = element.attributes.find { it.name == "drawable" }
    // A drawable attribute that cannot be resolved returns null, and the child and color fallbacks
    // are not tried.
    return if (drawableAttribute != null) {
        DrawableAttributeResolver.resolveDrawable(context, drawableAttribute.value, theme)
    } else if (element.children.size != 0) {
        assemble(context, element.children.first(), theme)
    } else {
        // This branch never returns null; an item with neither drawable nor children becomes a
        // color drawable.
        colorDrawableAssemble(context, element, theme)
    }
}

/**
 * Builds a clip drawable that wraps the element's own item drawable, using gravity and
 * clipOrientation from the same element.
 */
fun DrawableAssembler.clipDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = ClipDrawableBuilder()
    val drawable = itemAssemble(context, element, theme)
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "gravity" -> builder.setGravity(DrawableAttributeResolver.parseGravity(attribute.value))
            "clipOrientation" -> builder.setOrientation(attribute.value.replace("0x", "").toInt())
        }
    }
    // A null inner drawable is replaced by a transparent ColorDrawable, so the builder always
    // receives a drawable.
    if (drawable != null) {
        builder.setDrawable(drawable)
    } else {
        builder.setDrawable(transparentColorDrawable())
    }
    return builder.build()
}

/**
 * Builds an inset drawable around the element's item drawable; each inset is either a resolved
 * dimension or a fraction read with parseFloat.
 */
fun DrawableAssembler.insetDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = InsetBuilder()
    val drawable = itemAssemble(context, element, theme)
    // Set to true as soon as any inset is a dimension; it then selects the integer setInsets
    // overload for all four sides.
    var isFloat = false
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    var leftFloat = 0f
    var topFloat = 0f
    var rightFloat = 0f
    var bottomFloat = 0f
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "insetTop" -> {
                // Dimension values fill the integer insets; every other value is stored as a float
                // fraction.
                if (DrawableAttributeResolver.isDimension(context, attribute.value)) {
                    top = DrawableAttributeResolver.resolveDimension(context, attribute.value)
                    isFloat = true
                } else {
                    topFloat = DrawableAttributeResolver.parseFloat(attribute.value)
                }
            }
            "insetBottom" -> {
                if (DrawableAttributeResolver.isDimension(context, attribute.value)) {
                    bottom = DrawableAttributeResolver.resolveDimension(context, attribute.value)
                    isFloat = true
                } else {
                    bottomFloat = DrawableAttributeResolver.parseFloat(attribute.value)
                }
            }
            "insetLeft" -> {
                if (DrawableAttributeResolver.isDimension(context, attribute.value)) {
                    left = DrawableAttributeResolver.resolveDimension(context, attribute.value)
                    isFloat = true
                } else {
                    leftFloat = DrawableAttributeResolver.parseFloat(attribute.value)
                }
            }
            "insetRight" -> {
                if (DrawableAttributeResolver.isDimension(context, attribute.value)) {
                    right = DrawableAttributeResolver.resolveDimension(context, attribute.value)
                    isFloat = true
                } else {
                    rightFloat = DrawableAttributeResolver.parseFloat(attribute.value)
                }
            }
        }
    }
    // Fraction insets are used only when no inset was a dimension and the API is 26 or above;
    // otherwise integer insets are used, so e.g. insetTop="4dp" with insetLeft="0.1" drops the 0.1
    // and uses 0 for left.
    if (!isFloat && Build.VERSION.SDK_INT >= 26) {
        builder.setInsets(leftFloat, topFloat, rightFloat, bottomFloat)
    } else {
        builder.setInsets(left, top, right, bottom)
    }
    if (drawable != null) {
        builder.setDrawable(drawable)
    } else {
        builder.setDrawable(transparentColorDrawable())
    }
    return builder.build()
}

/**
 * Builds a ColorDrawable from the element's color attribute.
 */
fun DrawableAssembler.colorDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = ColorDrawableBuilder()
    // With no attributes, or with attributes but no color, the builder is built with its default
    // color.
    if (element.attributes.size == 0) {
        return builder.build()
    }
    val attribute = element.attributes.find { it.name == "color" }
    if (attribute != null) {
        // A color attribute that cannot be resolved gives a transparent drawable instead of the
        // default color.
        DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.let {
            builder.setColor(it.defaultColor)
        } ?: builder.setColor(Color.TRANSPARENT)
        return builder.build()
    } else {
        return builder.build()
    }
}

/**
 * Builds a bitmap drawable by passing each recognised attribute to the builder; unknown attribute
 * names are ignored.
 */
fun DrawableAssembler.bitmapDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = BitmapDrawableBuilder()
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "src" -> {
                // An unresolvable src becomes an empty ColorDrawable, so the builder always gets a
                // drawable when src is present.
                val drawable = DrawableAttributeResolver.resolveDrawable(context, attribute.value, theme) ?: ColorDrawable()
                builder.setDrawable(drawable)
            }
            "antialias" -> builder.setAntiAlias(attribute.value.toBoolean())
            "filter" -> builder.setFilterBitmap(attribute.value.toBoolean())
            "mipMap" -> builder.setMipMap(attribute.value.toBoolean())
            "dither" -> builder.setDither(attribute.value.toBoolean())
            "gravity" -> builder.setGravity(DrawableAttributeResolver.parseGravity(attribute.value))
            "tint" -> {
                // tint and tintMode are applied only from API 21 upward; an unresolvable tint
                // becomes Color.TRANSPARENT.
                if (Build.VERSION.SDK_INT >= 21) {
                    builder.setTint(DrawableAttributeResolver.resolveColor(context, attribute.value, theme)?.defaultColor
                            ?: Color.TRANSPARENT)
                }
            }
            "tintMode" -> {
                if (Build.VERSION.SDK_INT >= 21) {
                    builder.setTintMode(attribute.value.toInt())
                }
            }
            "tileModeX" -> builder.setTileModeX(attribute.value.toInt())
            "tileModeY" -> builder.setTileModeY(attribute.value.toInt())
            "isAutoMirrored" -> builder.setAutoMirrored(attribute.value.toBoolean())
        }
    }
    return builder.build()
}

/**
 * Builds a scale drawable from a first child element or a drawable attribute, plus level, scale
 * factors and gravity.
 */
fun DrawableAssembler.scaleDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = ScaleBuilder()
    // The child is assembled before the attributes are read, so a drawable attribute, set later,
    // replaces the child's drawable.
    if (element.children.size != 0) {
        val drawable = assemble(context, element.children.first(), theme)
        drawable?.let {
            builder.setDrawable(it)
        }
    }
    // level and the tile-like numeric values use toInt and throw on non-integer text; scale
    // factors go through parseFloat.
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "level" -> builder.setLevel(attribute.value.toInt())
            "scaleHeight" -> builder.setScaleHeight(DrawableAttributeResolver.parseFloat(attribute.value))
            "scaleGravity" -> builder.setGravity(DrawableAttributeResolver.parseGravity(attribute.value))
            "scaleWidth" -> builder.setScaleWidth(DrawableAttributeResolver.parseFloat(attribute.value))
            "drawable" -> {
                // An unresolvable drawable attribute still replaces any child drawable, using a
                // transparent placeholder.
                val drawable = DrawableAttributeResolver.resolveDrawable(context, attribute.value, theme)
                        ?: transparentColorDrawable()
                builder.setDrawable(drawable)
            }
        }
    }
    return builder.build()
}

/**
 * Builds a rotate drawable; the drawable comes from the first child or a drawable attribute, with
 * the attribute applied later and so taking precedence.
 */
fun DrawableAssembler.rotateDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = RotateBuilder()
    if (element.children.size != 0) {
        val drawable = assemble(context, element.children.first(), theme)
        drawable?.let { builder.setDrawable(it) }
    }
    // Defaults when attributes are absent: a full turn from 0 to 360 degrees around the relative
    // centre (0.5, 0.5).
    var fromDegrees = 0f
    var toDegrees = 360f
    var pivotX = 0.5f
    var pivotY = 0.5f
    // Relative pivots are assumed unless a pivot value without "%" is read.
    var hasPivotRelative = true
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "drawable" -> {
                val drawable = DrawableAttributeResolver.resolveDrawable(context, attribute.value, theme) ?: ColorDrawable()
                builder.setDrawable(drawable)
            }
            "toDegrees" -> toDegrees = DrawableAttributeResolver.parseFloat(attribute.value)
            "fromDegrees" -> fromDegrees = DrawableAttributeResolver.parseFloat(attribute.value)
            "pivotX" -> {
                // pivotX and pivotY share this flag, so whichever of them comes last decides it,
                // e.g. pivotX="50%" followed by pivotY="10" gives false.
                hasPivotRelative = attribute.value.contains("%")
                pivotX = DrawableAttributeResolver.parseFloat(attribute.value)
            }
            "pivotY" -> {
                hasPivotRelative = attribute.value.contains("%")
                pivotY = DrawableAttributeResolver.parseFloat(attribute.value)
            }
        }
    }
    // Degrees and pivot are set once after the loop, so attribute order does not matter for them.
    builder.setFromToDegrees(fromDegrees, toDegrees)
    builder.setPivot(pivotX, pivotY)
    builder.setPivotRelative(hasPivotRelative)
    return builder.build()
}

/**
 * Builds a transition drawable from the "item" children; items whose drawable is null are skipped,
 * so the layer count can be lower than the item count.
 */
fun DrawableAssembler.transitionDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = TransitionBuilder()
    element.children.forEach { item ->
        if (item.tag == "item") {
            val drawable = itemAssemble(context, item, theme)
            drawable?.let { builder.addLayer(it) }
        }
    }
    return builder.build()
}

/**
 * context and element are not read; every call gets a new transparent ColorDrawable.
 */
fun DrawableAssembler.ninePatchDrawableAssemble(context: Context, element: Element): Drawable {
    // nine patches are not supported; a transparent placeholder is returned
    return transparentColorDrawable()
}

/**
 * Builds a ripple drawable from color and radius attributes and the drawables of its "item"
 * children.
 */
fun DrawableAssembler.rippleDrawableAssemble(context: Context, element: Element, theme: Resources.Theme?): Drawable {
    val builder = RippleBuilder()
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "color" -> builder.setColor(DrawableAttributeResolver.resolveColor(context, attribute.value, theme))
            "radius" -> builder.setRadius(DrawableAttributeResolver.resolveDimension(context, attribute.value))
        }
    }
    // Each "item" child adds exactly one drawable, a transparent one when its own is null, so
    // layer positions match item positions.
    for (index in 0 until element.children.size) {
        val item = element.children[index]
        if (item.tag == "item") {
            val drawable = itemAssemble(context, item, theme)
            drawable?.let {
                builder.addDrawable(it)
            } ?: builder.addDrawable(transparentColorDrawable())
        }
    }
    // An element with no children at all still gets one transparent drawable; children that are
    // all non-item tags add nothing.
    if (element.children.size == 0) {
        builder.addDrawable(transparentColorDrawable())
    }
    return builder.build()
}

/**
 * Returns a new ColorDrawable with zero alpha on each call, used as the placeholder wherever a
 * drawable cannot be resolved.
 */
private fun DrawableAssembler.transparentColorDrawable(): ColorDrawable {
    return ColorDrawable(Color.parseColor("#00000000"))
}
