/*
 * Computes a foreground color for the N1–N8 theme types by choosing black or white according to
 * whether base color b1 is dark, then giving it an alpha taken from the theme's colorAlpha table.
 * resolveAlpha sends each type to a shared helper along with per-type default alphas, which are
 * used only when the theme leaves that alpha null. N8 goes to its own helper, which yields black
 * whatever b1 is.
 */
package unnamed

import com.tuya.smart.theme.config.bean.ThemeBean

/**
 * N颜色解析类
 */
object ForegroundAlphaResolver {

    /**
     * 前景色透明度
     * @param foregroundThemeType 前景色类型
     * @param b1Color 底色
     */
    fun resolveAlpha(foregroundThemeType: ThemeType, b1Color: Int, themeBean: ThemeBean): Int {
        // Defaults are given as (dark base, light base); for example N1 with a null n1 on a dark
        // b1 gives black at 0.9 alpha, and on a light b1 white at 1.0.
        val finalColor = when (foregroundThemeType) {
            ThemeType.N1 -> blendAlpha(themeBean.colorAlpha.n1, b1Color, 0.9f, 1f)
            ThemeType.N2 -> blendAlpha(themeBean.colorAlpha.n2, b1Color, 0.7f, 0.7f)
            ThemeType.N3 -> blendAlpha(themeBean.colorAlpha.n3, b1Color, 0.5f, 0.5f)
            ThemeType.N4 -> blendAlpha(themeBean.colorAlpha.n4, b1Color, 0.3f, 0.3f)
            ThemeType.N5 -> blendAlpha(themeBean.colorAlpha.n5, b1Color, 0.7f, 1f)
            ThemeType.N6 -> blendAlpha(themeBean.colorAlpha.n6, b1Color, 0.2f, 0.2f)
            ThemeType.N7 -> blendAlpha(themeBean.colorAlpha.n7, b1Color, 0.1f, 0.1f)
            ThemeType.N8 -> blendAlphaDefault(themeBean.colorAlpha.n8, b1Color)
            else -> throw UnsupportedConfigException("Unsupported type: ${foregroundThemeType.name}")
        }
        return finalColor
    }

    private fun blendAlpha(n1: Float?, b1: Int, defaultDark: Float, defaultLight: Float): Int {
        val blendColor = ColorUtils.isDarkColor(b1)
        val indexAlpha = if (n1 == null) {
            if (blendColor) {
                defaultDark
            } else {
                defaultLight
            }
        } else {
            n1
        }
        val black = "#000000"
        val white = "#FFFFFF"
        val targetColor = if (blendColor) black else white
        val source = ColorUtils.withAlpha(targetColor, ColorUtils.alphaToHex(indexAlpha))
        val finalColor = ColorUtils.parseColor(source)
        return finalColor
    }

    private fun blendAlphaDefault(n8: Float?, b1: Int): Int {
        val blendColor = ColorUtils.isDarkColor(b1)
        val defaultDark = 0.4f
        val defaultLight = 0.7f
        val indexAlpha = if (n8 == null) {
            if (blendColor) {
                defaultDark
            } else {
                defaultLight
            }
        } else {
            n8
        }
        val black = "#000000"
        // Unlike the other types, N8 keeps black regardless of b1; only its default alpha, 0.4 or
        // 0.7, follows whether b1 is dark.
        return ColorUtils.parseColor(ColorUtils.withAlpha(black, ColorUtils.alphaToHex(indexAlpha)))

    }
}
