/*
 * Checks the parsed element against isUnsupportedElement first and returns null for it. Otherwise
 * it hands the element to the builder named by its root tag, passing the context and theme so the
 * builder can resolve references.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.tuya.smart.theme.dynamic.resource.bean.Element

/**
 * Builds a Drawable from a parsed drawable XML tree (ThemeXmlParser), by the root tag; the tag
 * builders are in DrawableAssemblers.kt. Unsupported or unknown tags give null.
 */
object DrawableAssembler {

    fun assemble(context: Context, element: Element, theme: Resources.Theme?): Drawable? {
        if (isUnsupportedElement(element)) {
            return null
        }
        // Tags match the names of Android's XML drawable elements. nine-patch is the only builder
        // called without the theme, and any tag not listed gives null.
        return when (element.tag) {
            "selector" -> stateListDrawableAssemble(context, element, theme)
            "layer-list" -> layerListDrawableAssemble(context, element, theme)
            "level-list" -> levelListDrawableAssemble(context, element, theme)
            "shape" -> shapeDrawableAssemble(context, element, theme)
            "clip" -> clipDrawableAssemble(context, element, theme)
            "inset" -> insetDrawableAssemble(context, element, theme)
            "color" -> colorDrawableAssemble(context, element, theme)
            "bitmap" -> bitmapDrawableAssemble(context, element, theme)
            "scale" -> scaleDrawableAssemble(context, element, theme)
            "rotate" -> rotateDrawableAssemble(context, element, theme)
            "transition" -> transitionDrawableAssemble(context, element, theme)
            "nine-patch" -> ninePatchDrawableAssemble(context, element)
            "ripple" -> rippleDrawableAssemble(context, element, theme)
            else -> null
        }
    }
}
