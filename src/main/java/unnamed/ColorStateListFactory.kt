/*
 * Turns a parsed colour element into a ColorStateList. A non-selector yields its single color
 * attribute, resolved through DrawableAttributeResolver. A selector yields one state set and one
 * colour per usable item child, in document order. Null comes back when nothing usable is found.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import com.tuya.smart.theme.dynamic.resource.bean.Element

/**
 * Builds a colour list from a parsed colour XML: a selector's items (their state_ attributes,
 * color and optional alpha), or a single element's color attribute.
 */
object ColorStateListFactory {

    fun create(context: Context, element: Element, theme: Resources.Theme?): ColorStateList? {
        if (element.tag != "selector") {
            val color = element.attributes.find { it.name == "color" } ?: return null
            return DrawableAttributeResolver.resolveColor(context, color.value, theme)
        }
        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<Int>()
        element.children.filter { it.tag == "item" }.forEach { item ->
            val colorAttribute = item.attributes.find { it.name == "color" } ?: return@forEach
            // An item whose color attribute is absent or does not resolve is skipped whole, before
            // its states are added, so states and colors always stay the same length and aligned
            // by index.
            var color = DrawableAttributeResolver.resolveColor(context, colorAttribute.value, theme)?.defaultColor
                    ?: return@forEach
            item.attributes.find { it.name == "alpha" }?.let {
                color = AlphaColorFactory.applyAlpha(color, DrawableAttributeResolver.parseFloat(it.value))
            }
            // a state that must be false is given as the negated attribute id, as Android does
            states.add(item.attributes.filter { it.name.startsWith("state_") }.map {
                val id = DrawableAttributeResolver.getIdentifier(context, it.name, "attr")
                if (it.value.toBoolean()) id else -id
            }.toIntArray())
            colors.add(color)
        }
        // A selector with no usable item gives null, the same result as a plain element without a
        // color attribute.
        if (colors.isEmpty()) {
            return null
        }
        // ColorStateList takes the first state set that matches, so item order follows the XML. An
        // item with no state_ attributes has an empty set, which matches every state and hides the
        // items after it.
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
}
