/*
 * Resolves theme attribute ids into colors, color state lists, dimensions and drawables. Each
 * public method first resolves the id through DrawableAttributeResolver against the application
 * and an optional theme. For colors and dimensions it then reads the resource entry name, and a
 * name with the ty_theme_color_ or ty_theme_dimen_ prefix hands its remaining rule text to
 * ThemeRuleResolver. For color state lists and drawables it instead parses the referenced XML into
 * an Element tree with ThemeXmlParser and builds the object from that tree.
 * Resources.NotFoundException is logged and gives a neutral result of 0, 0f or null.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.tuya.smart.theme.config.ThemeConfig

object ThemeValueResolver {

    /**
     * Regex.matches needs the whole string to match, so only a segment that is exactly one digit
     * counts: "2" matches, but "12" and "n2" do not.
     */
    private val digitPattern = Regex("[0-9]")

    /**
     * Returns 0 when the attribute has no resource id, when the entry name lacks the color prefix,
     * or when a lookup throws NotFoundException.
     */
    fun resolveColor(resId: Int, theme: Resources.Theme?): Int {
        val application = AppServices.getApplication()
        try {
            val t = DrawableAttributeResolver.resolveAttribute(resId, application, theme)
            // A resourceId of zero is treated as unresolved and falls through to the default
            // result.
            if (t.resourceId != 0) {
                val name = application.resources.getResourceEntryName(t.resourceId)
                if (name.startsWith("ty_theme_color_")) {
                    // replace strips every occurrence of the prefix, not only the leading one; for
                    // example, the entry "ty_theme_color_b1_alpha_50" yields the rule
                    // "b1_alpha_50".
                    return ThemeRuleResolver.resolveColorRule(name.replace("ty_theme_color_", ""))
                }
            }
        } catch (e: Resources.NotFoundException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        }
        return 0
    }

    fun resolveColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList? {
        val application = AppServices.getApplication()
        try {
            val t = DrawableAttributeResolver.resolveAttribute(resId, application, theme)
            if (t.resourceId != 0) {
                // The resource is read as XML, so the attribute must point at an XML
                // color-state-list resource rather than a plain color value.
                val xmlParser = application.resources.getXml(t.resourceId)
                val element = ThemeXmlParser.parse(xmlParser)
                return ColorStateListFactory.create(application, element, theme)
            }
        } catch (e: Resources.NotFoundException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /**
     * Passes a null theme, so only the application's own resources and theme take part in the
     * lookup.
     */
    fun resolveDimen(resId: Int): Float {
        val application = AppServices.getApplication()
        try {
            val t = DrawableAttributeResolver.resolveAttribute(resId, application, null)
            if (t.resourceId != 0) {
                val name = application.resources.getResourceEntryName(t.resourceId)
                if (name.startsWith("ty_theme_dimen_")) {
                    return ThemeRuleResolver.resolveDimenRule(name.replace("ty_theme_dimen_", ""))
                }
            }
        } catch (e: Resources.NotFoundException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        }
        return 0f
    }

    /**
     * Builds the drawable from the parsed XML element tree and never inflates it through
     * Resources.getDrawable.
     */
    fun resolveDrawable(resId: Int, theme: Resources.Theme?): Drawable? {
        val application = AppServices.getApplication()
        try {
            val t = DrawableAttributeResolver.resolveAttribute(resId, application, theme)
            if (t.resourceId != 0) {
                val xmlParser = application.resources.getXml(t.resourceId)
                val element = ThemeXmlParser.parse(xmlParser)
                return DrawableAssembler.assemble(application, element, theme)
            }
        } catch (e: Resources.NotFoundException) {
            ThemeLogger.log(e.localizedMessage ?: "")
        }
        return null
    }

    object ThemeRuleResolver {

        /**
         * Turns a rule such as "m1_n2_n3_alpha_50" into an ARGB int, using the shared ThemeColors
         * palette as its source.
         */
        fun resolveColorRule(resRule: String): Int {
            var alpha = 1f
            val alphaIndex = resRule.indexOf("_alpha_")
            var rule = resRule

            if (alphaIndex != -1) {
                // Everything after "_alpha_" up to the end of the rule is parsed as the alpha, so
                // the alpha suffix has to come last and contain only digits.
                val alphaStr = rule.substring(alphaIndex)
                // The value is a percentage: "50" gives 0.5, and "150" is capped to 1.0 by
                // coerceAtMost.
                alpha = (alphaStr.replace("_alpha_", "").toInt() / 100f).coerceAtMost(1f)
                // Removes the alpha suffix so that only the palette path is left, for example
                // "m1_alpha_50" becomes "m1".
                rule = rule.replace(Regex("_alpha_[0-9]*"), "")
            }

            val parts = splitRuleParts(rule)

            // A lone token names a palette entry directly; base tokens get the alpha applied,
            // while the suffixed variants such as "b1_2" are returned as stored, ignoring alpha.
            // An unknown token gives 0.
            if (parts.size == 1) {
                return when (parts[0]) {
                    "b1"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.b1, alpha)
                    "b2"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.b2, alpha)
                    "b3"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.b3, alpha)
                    "b4"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.b4, alpha)
                    "b5"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.b5, alpha)
                    "b6"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.b6, alpha)
                    "m1"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.m1, alpha)
                    "m2"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.m2, alpha)
                    "m3"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.m3, alpha)
                    "m4"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.m4, alpha)
                    "m5"   -> AlphaColorFactory.applyAlpha(ThemeColors.palette.m5, alpha)
                    "b1_2" -> ThemeColors.palette.b1_2
                    "b2_2" -> ThemeColors.palette.b2_2
                    "b3_2" -> ThemeColors.palette.b3_2
                    "b4_2" -> ThemeColors.palette.b4_2
                    "b5_2" -> ThemeColors.palette.b5_2
                    "b6_2" -> ThemeColors.palette.b6_2
                    "m1_1" -> ThemeColors.palette.m1_1
                    "m1_2" -> ThemeColors.palette.m1_2
                    "m2_1" -> ThemeColors.palette.m2_1
                    "m2_2" -> ThemeColors.palette.m2_2
                    "m3_1" -> ThemeColors.palette.m3_1
                    "m3_2" -> ThemeColors.palette.m3_2
                    "m4_1" -> ThemeColors.palette.m4_1
                    "m4_2" -> ThemeColors.palette.m4_2
                    "m5_1" -> ThemeColors.palette.m5_1
                    "m5_2" -> ThemeColors.palette.m5_2
                    else   -> 0
                }
            }

            // For a multi-part rule, the first part selects the root node of the palette tree;
            // alpha is not applied anywhere on this path.
            var node: ThemeRuleNode? = when (parts[0]) {
                "b1"   -> ThemeColors.palette.b1Node
                "b2"   -> ThemeColors.palette.b2Node
                "b3"   -> ThemeColors.palette.b3Node
                "b4"   -> ThemeColors.palette.b4Node
                "b5"   -> ThemeColors.palette.b5Node
                "b6"   -> ThemeColors.palette.b6Node
                "m1"   -> ThemeColors.palette.m1Node
                "m2"   -> ThemeColors.palette.m2Node
                "m3"   -> ThemeColors.palette.m3Node
                "m4"   -> ThemeColors.palette.m4Node
                "m5"   -> ThemeColors.palette.m5Node
                "b1_2" -> ThemeColors.palette.b1_2Node
                "b2_2" -> ThemeColors.palette.b2_2Node
                "b3_2" -> ThemeColors.palette.b3_2Node
                "b4_2" -> ThemeColors.palette.b4_2Node
                "b5_2" -> ThemeColors.palette.b5_2Node
                "b6_2" -> ThemeColors.palette.b6_2Node
                "m1_1" -> ThemeColors.palette.m1_1Node
                "m1_2" -> ThemeColors.palette.m1_2Node
                "m2_1" -> ThemeColors.palette.m2_1Node
                "m2_2" -> ThemeColors.palette.m2_2Node
                "m3_1" -> ThemeColors.palette.m3_1Node
                "m3_2" -> ThemeColors.palette.m3_2Node
                "m4_1" -> ThemeColors.palette.m4_1Node
                "m4_2" -> ThemeColors.palette.m4_2Node
                "m5_1" -> ThemeColors.palette.m5_1Node
                "m5_2" -> ThemeColors.palette.m5_2Node
                else   -> null
            }

            // Walk down the node tree by the middle parts; the last part picks the color value
            var resolvedColor = 0
            // Index 0 is skipped because its root is already chosen, each middle part descends
            // through childN, and the last part reads valueN. For example, "m1_n2_n3" goes m1Node,
            // then child2(), then value3(). A null node or an unknown part at any step gives 0.
            parts.forEachIndexed { index, part ->
                if (index == parts.lastIndex) {
                    resolvedColor = when (part) {
                        "n1" -> node?.value1() ?: 0
                        "n2" -> node?.value2() ?: 0
                        "n3" -> node?.value3() ?: 0
                        "n4" -> node?.value4() ?: 0
                        "n5" -> node?.value5() ?: 0
                        "n6" -> node?.value6() ?: 0
                        "n7" -> node?.value7() ?: 0
                        "n8" -> node?.value8() ?: 0
                        else -> 0
                    }
                    // forEachIndexed is inline, so this return leaves resolveColorRule itself and
                    // not just the lambda.
                    return resolvedColor
                }
                if (index > 0) {
                    node = when (part) {
                        "n1" -> node?.child1()
                        "n2" -> node?.child2()
                        "n3" -> node?.child3()
                        "n4" -> node?.child4()
                        "n5" -> node?.child5()
                        "n6" -> node?.child6()
                        "n7" -> node?.child7()
                        "n8" -> node?.child8()
                        else -> null
                    }
                }
            }
            return 0
        }

        /**
         * Maps a dimension rule name to a theme attribute through ThemeConfig.dimenAttr, resolves
         * it against the application and converts it to Float. Matching is by exact string, so
         * "c1" does not catch "c1_1", and unknown names give 0f.
         */
        fun resolveDimenRule(resRule: String): Float {
            val application = AppServices.getApplication()
            return when (resRule) {
                "c1_1" -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C1_1)).toFloat()
                "c1_2" -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C1_2)).toFloat()
                "c1_3" -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C1_3)).toFloat()
                "c3_1" -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C3_1)).toFloat()
                "c3_2" -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C3_2)).toFloat()
                "c3_3" -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C3_3)).toFloat()
                "c3_4" -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C3_4)).toFloat()
                "c2"   -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C2)).toFloat()
                "c1"   -> DrawableAttributeResolver.resolveAttribute(application, ThemeConfig.dimenAttr(ThemeType.C1)).toFloat()
                else   -> 0f
            }
        }

        // Splits on "_" and re-attaches single-digit segments to the previous one, e.g. "b1_2_n1" -> [b1_2, n1]
        private fun splitRuleParts(s: String): List<String> {
            // Trace for "m2_1_n3": the segments are [m2, 1, n3]; "m2" starts the current part, "1"
            // is a digit and makes it "m2_1", then "n3" flushes "m2_1" and starts a new part.
            val segments = s.split("_")
            val result = mutableListOf<String>()
            val current = StringBuilder()
            segments.forEach { segment ->
                if (digitPattern.matches(segment)) {
                    // A digit segment at the very start joins an empty builder, producing a part
                    // that begins with "_", for example "_2".
                    current.append("_").append(segment)
                } else {
                    if (current.isNotEmpty()) {
                        result.add(current.toString())
                        current.clear()
                    }
                    current.append(segment)
                }
            }
            // Flushes the last pending part, since parts are otherwise only emitted when the next
            // non-digit segment arrives.
            if (current.isNotEmpty()) {
                result.add(current.toString())
            }
            return result
        }
    }
}
