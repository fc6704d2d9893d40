/*
 * Values that start with '@' or '?' carry a numeric id, which referenceId extracts. Literal values
 * are read by their prefix or suffix. The dimension, colour and drawable readers catch
 * resource-lookup and parse failures, log the message through ThemeLogger, and fall back to 0 or
 * null. Unit and gravity names are looked up in the two fixed maps.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat

/**
 * Reads the attribute values of a compiled theme XML (as XmlPullParser gives them: "@123" for a
 * resource, "?123" for a theme attribute, "12.0dip", "#ff00ff00", "0x11", "50.0%") into pixels,
 * colours, drawables and gravity flags.
 */
object DrawableAttributeResolver {

    /**
     * Suffixes that mark a literal dimension; dip and dp both mean density-independent pixels.
     */
    private val units = mapOf(
        "dip" to TypedValue.COMPLEX_UNIT_DIP, "dp" to TypedValue.COMPLEX_UNIT_DIP,
        "sp" to TypedValue.COMPLEX_UNIT_SP, "px" to TypedValue.COMPLEX_UNIT_PX,
        "pt" to TypedValue.COMPLEX_UNIT_PT, "in" to TypedValue.COMPLEX_UNIT_IN,
        "mm" to TypedValue.COMPLEX_UNIT_MM
    )

    /**
     * Names allowed in a gravity attribute, each mapped to its Gravity flag so they can be ORed
     * together.
     */
    private val gravities = mapOf(
        "top" to Gravity.TOP, "bottom" to Gravity.BOTTOM, "left" to Gravity.LEFT, "right" to Gravity.RIGHT,
        "start" to Gravity.START, "end" to Gravity.END, "center" to Gravity.CENTER,
        "center_vertical" to Gravity.CENTER_VERTICAL, "center_horizontal" to Gravity.CENTER_HORIZONTAL,
        "fill" to Gravity.FILL, "fill_vertical" to Gravity.FILL_VERTICAL,
        "fill_horizontal" to Gravity.FILL_HORIZONTAL, "clip_vertical" to Gravity.CLIP_VERTICAL,
        "clip_horizontal" to Gravity.CLIP_HORIZONTAL
    )

    /** The id of a resource by name, the platform's first (state_pressed, ...), then the app's; 0 if none. */
    fun getIdentifier(context: Context, name: String, type: String): Int {
        // Looking in the android package first means a name defined both there and in the app
        // resolves to the platform id.
        val id = context.resources.getIdentifier(name, type, "android")
        return if (id != 0) id else context.resources.getIdentifier(name, type, context.packageName)
    }

    /**
     * The value a resource id stands for: a theme attribute is resolved through the theme (the
     * application's when none is given), any other id through the resources. Throws
     * Resources.NotFoundException for an unknown id.
     */
    fun resolveAttribute(resId: Int, context: Context, theme: Resources.Theme?): TypedValue {
        val value = TypedValue()
        // An attr id has to go through a theme to reach its value. The boolean result is ignored,
        // so an attribute that does not resolve comes back as an empty TypedValue.
        if (context.resources.getResourceTypeName(resId) == "attr") {
            (theme ?: context.theme).resolveAttribute(resId, value, true)
        } else {
            context.resources.getValue(resId, value, true)
            // A direct value such as a literal colour leaves resourceId at 0. Filling in the
            // requested id lets callers still load it by id.
            if (value.resourceId == 0) {
                value.resourceId = resId
            }
        }
        return value
    }

    /** The dimension (in whole pixels) a theme attribute of the application's theme holds; 0 if it holds none. */
    fun resolveAttribute(context: Context, attrId: Int): Int {
        if (attrId == 0) {
            return 0
        }
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attrId, value, true) || value.type != TypedValue.TYPE_DIMENSION) {
            return 0
        }
        // getDimension converts using the display metrics and the cast truncates: 16dp at density
        // 2.0 gives 32, and 5dp at density 2.75 gives 13.75, which becomes 13.
        return value.getDimension(context.resources.displayMetrics).toInt()
    }

    private fun referenceId(value: String): Int =
        if (value.length > 1 && (value[0] == '@' || value[0] == '?')) value.substring(1).toIntOrNull() ?: 0 else 0

    private fun themeValue(context: Context, value: String, theme: Resources.Theme?): TypedValue? {
        val out = TypedValue()
        // The given theme takes precedence over the context's; null means the attribute did not
        // resolve.
        return if ((theme ?: context.theme).resolveAttribute(referenceId(value), out, true)) out else null
    }

    /** Whether the value is a dimension: a number with a unit, or a dimension resource. */
    fun isDimension(context: Context, value: String): Boolean {
        val id = referenceId(value)
        if (id != 0) {
            return try {
                // An unknown id counts as not a dimension rather than an error.
                context.resources.getResourceTypeName(id) == "dimen"
            } catch (e: Resources.NotFoundException) {
                false
            }
        }
        // A literal needs a number before its unit: "12.0dip" counts as a dimension, while "dip"
        // alone and "12" do not.
        return units.keys.any { value.endsWith(it) && value.removeSuffix(it).toFloatOrNull() != null }
    }

    /** Pixels of a dimension value; 0 for what can't be read. */
    fun resolveDimension(context: Context, value: String): Int {
        val metrics = context.resources.displayMetrics
        try {
            if (value.startsWith("@")) {
                // getDimensionPixelSize rounds to whole pixels, while the theme-attribute path
                // below truncates.
                return context.resources.getDimensionPixelSize(referenceId(value))
            }
            if (value.startsWith("?")) {
                // A theme attribute that does not resolve gives 0.
                return themeValue(context, value, null)?.getDimension(metrics)?.toInt() ?: 0
            }
        } catch (e: Resources.NotFoundException) {
            ThemeLogger.log(e.localizedMessage ?: "")
            return 0
        }
        // When several suffixes match, the longest one is used. Text with no unit is read as raw
        // pixels, so "7.9" gives 7.
        val unit = units.keys.filter { value.endsWith(it) }.maxByOrNull { it.length }
        if (unit != null) {
            val number = value.removeSuffix(unit).toFloatOrNull() ?: return 0
            // For example, "12.0dip" at density 2.0 gives 24.
            return TypedValue.applyDimension(units.getValue(unit), number, metrics).toInt()
        }
        return value.toFloatOrNull()?.toInt() ?: 0
    }

    /** A colour value as a list: "#..." literal, colour resource or theme attribute; null for what can't be read. */
    fun resolveColor(context: Context, value: String, theme: Resources.Theme?): ColorStateList? {
        try {
            if (value.startsWith("#")) {
                // Color.parseColor throws IllegalArgumentException on malformed text; the catch
                // below turns that into null.
                return ColorStateList.valueOf(Color.parseColor(value))
            }
            if (value.startsWith("@")) {
                // The theme is passed so that colour lists referring to theme attributes resolve
                // against it.
                return ResourcesCompat.getColorStateList(context.resources, referenceId(value), theme)
            }
            if (value.startsWith("?")) {
                val out = themeValue(context, value, theme) ?: return null
                // A theme attribute holding a colour literal becomes a one-colour list. One
                // pointing to a resource loads that list. Anything else gives null.
                if (out.type >= TypedValue.TYPE_FIRST_COLOR_INT && out.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return ColorStateList.valueOf(out.data)
                }
                return if (out.resourceId != 0) ResourcesCompat.getColorStateList(context.resources, out.resourceId, theme) else null
            }
        } catch (e: Resources.NotFoundException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        } catch (e: IllegalArgumentException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /** A drawable value: drawable resource, theme attribute or "#..." colour; null for what can't be read. */
    fun resolveDrawable(context: Context, value: String, theme: Resources.Theme?): Drawable? {
        try {
            if (value.startsWith("#")) {
                // A literal colour becomes a flat ColorDrawable.
                return ColorDrawable(Color.parseColor(value))
            }
            if (value.startsWith("@")) {
                return ResourcesCompat.getDrawable(context.resources, referenceId(value), theme)
            }
            if (value.startsWith("?")) {
                val out = themeValue(context, value, theme) ?: return null
                // As in resolveColor, a colour attribute becomes a ColorDrawable and a reference
                // loads the drawable it names.
                if (out.type >= TypedValue.TYPE_FIRST_COLOR_INT && out.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return ColorDrawable(out.data)
                }
                return if (out.resourceId != 0) ResourcesCompat.getDrawable(context.resources, out.resourceId, theme) else null
            }
        } catch (e: Resources.NotFoundException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        } catch (e: IllegalArgumentException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /** Gravity flags from "0x11", "17" or names such as "center_vertical|start"; 0 for none. */
    fun parseGravity(value: String): Int {
        if (value.startsWith("0x")) {
            // "0x11" gives 17. Bad hex digits give 0 rather than falling through to the name
            // parser.
            return value.substring(2).toIntOrNull(16) ?: 0
        }
        // Decimal text such as "17" is used as it stands.
        value.toIntOrNull()?.let { return it }
        // Each name is trimmed and ORed in, and unknown names add nothing. So "center_vertical |
        // start" combines both flags, and "foo" gives 0.
        return value.split("|").fold(0) { flags, name -> flags or (gravities[name.trim()] ?: 0) }
    }

    /** A number, a fraction ("50%" or "50%p" gives 0.5) or a number with a unit (the unit dropped); 0 for what can't be read. */
    fun parseFloat(value: String): Float {
        val text = value.trim()
        if (text.endsWith("%p") || text.endsWith("%")) {
            // The p is removed before the percent sign, so "50%p" and "50%" both give 0.5. A
            // non-number in front gives 0.
            return (text.removeSuffix("p").removeSuffix("%").toFloatOrNull() ?: 0f) / 100f
        }
        // Trailing letters are stripped: "12.5dip" gives 12.5, and "abc" gives 0.
        return text.trimEnd { it.isLetter() }.toFloatOrNull() ?: 0f
    }
}
