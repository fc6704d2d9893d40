/*
 * A node holds one resolved background int and the bean. value(type) asks ForegroundAlphaResolver
 * for that foreground over the background. child(type) blends that foreground with the background
 * through ColorUtils.blendColors and makes the result the next node's background, so calls chain
 * layer by layer, e.g. m1Node.child2().value3(). Nothing is cached; each call resolves afresh and
 * child builds a new node.
 */
package unnamed

import com.tuya.smart.theme.config.bean.ThemeBean

/**
 * A background colour of the theme and the foreground colours (N1 to N8) drawn on it:
 * valueK() is the NK colour over this background, childK() the node whose background is that
 * colour laid over this one (so "m1_n2_n3" is N3 over N2 over M1).
 */
class ThemeRuleNode(private val background: Int, private val bean: ThemeBean) {

    private fun value(type: ThemeType): Int = ForegroundAlphaResolver.resolveAlpha(type, background, bean)

    /**
     * The foreground comes from value(type) and is passed with the current background to
     * ColorUtils.blendColors; the new node keeps the same bean.
     */
    private fun child(type: ThemeType): ThemeRuleNode = ThemeRuleNode(ColorUtils.blendColors(value(type), background), bean)

    fun value1(): Int = value(ThemeType.N1)
    fun value2(): Int = value(ThemeType.N2)
    fun value3(): Int = value(ThemeType.N3)
    fun value4(): Int = value(ThemeType.N4)
    fun value5(): Int = value(ThemeType.N5)
    fun value6(): Int = value(ThemeType.N6)
    fun value7(): Int = value(ThemeType.N7)
    fun value8(): Int = value(ThemeType.N8)

    fun child1(): ThemeRuleNode = child(ThemeType.N1)
    fun child2(): ThemeRuleNode = child(ThemeType.N2)
    fun child3(): ThemeRuleNode = child(ThemeType.N3)
    fun child4(): ThemeRuleNode = child(ThemeType.N4)
    fun child5(): ThemeRuleNode = child(ThemeType.N5)
    fun child6(): ThemeRuleNode = child(ThemeType.N6)
    fun child7(): ThemeRuleNode = child(ThemeType.N7)
    fun child8(): ThemeRuleNode = child(ThemeType.N8)
}
