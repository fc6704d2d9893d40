/*
 * Turns a ThemeBean's color strings into packed color ints for the background (B) and mask (M)
 * theme types. resolveColor first parses b1, defaulting to #F8F8F8 when it is null, because
 * several fallbacks and overlays are derived from it. It then routes B types to resolveValue and M
 * types to resolveMaskColor with the matching bean field. A _2 suffix adds a 10% shade through
 * shadowOverlay on top of the base result, while an M _1 suffix applies a 0.2 alpha instead. Any
 * type outside these groups throws UnsupportedConfigException.
 */
package unnamed

import com.tuya.smart.theme.config.bean.ThemeBean

/**
 * 主题配置colors解析类
 */
object ThemeColorResolver {

    fun resolveColor(type: ThemeType, themeBean: ThemeBean): Int {
        val b1Color = ColorUtils.parseColor(themeBean.colors.b1 ?: "#F8F8F8")
        val targetColor = when (type) {
            ThemeType.B1, ThemeType.B1_2 -> {
                resolveValue(type, themeBean.colors.b1, b1Color)
            }
            ThemeType.B2, ThemeType.B2_2 -> {
                resolveValue(type, themeBean.colors.b2, b1Color)
            }
            ThemeType.B3, ThemeType.B3_2 -> {
                resolveValue(type, themeBean.colors.b3, b1Color)
            }
            ThemeType.B4, ThemeType.B4_2 -> {
                resolveValue(type, themeBean.colors.b4, b1Color)
            }
            ThemeType.B5, ThemeType.B5_2 -> {
                resolveValue(type, themeBean.colors.b5, b1Color)
            }
            ThemeType.B6, ThemeType.B6_2 -> {
                // B6 has no bean field of its own; its color is always derived from b1, so an
                // empty string is passed.
                resolveValue(type, "", b1Color)
            }
            ThemeType.M1, ThemeType.M1_1, ThemeType.M1_2 -> {
                resolveMaskColor(type, themeBean.colors.m1, themeBean)
            }
            ThemeType.M2, ThemeType.M2_1, ThemeType.M2_2 -> {
                resolveMaskColor(type, themeBean.colors.m2, themeBean)
            }
            ThemeType.M3, ThemeType.M3_1, ThemeType.M3_2 -> {
                resolveMaskColor(type, themeBean.colors.m3, themeBean)
            }
            ThemeType.M4, ThemeType.M4_1, ThemeType.M4_2 -> {
                resolveMaskColor(type, themeBean.colors.m4, themeBean)
            }
            ThemeType.M5, ThemeType.M5_1, ThemeType.M5_2 -> {
                resolveMaskColor(type, themeBean.colors.m5, themeBean)
            }
            else -> throw UnsupportedConfigException("Unsupported config type: ${type.name}")
        }
        return targetColor
    }

    /**
     * 背景色
     */
    private fun resolveValue(type: ThemeType, color: String?, b1Color: Int): Int {
        // B1 ignores the color argument and uses b1 directly, while B2–B5 fall back to a
        // b1-derived color when their own string is null or empty.
        val targetColor = when (type) {
            ThemeType.B1 -> b1Color
            ThemeType.B1_2 -> shadowOverlay(b1Color)
            ThemeType.B2, ThemeType.B3, ThemeType.B4, ThemeType.B5 -> {
                fallbackColor(color, b1Color)
            }
            ThemeType.B2_2, ThemeType.B3_2, ThemeType.B4_2, ThemeType.B5_2 -> {
                shadowOverlay(fallbackColor(color, b1Color))
            }
            ThemeType.B6 -> selectOverlay(b1Color)
            ThemeType.B6_2 -> {
                shadowOverlay(selectOverlay(b1Color))
            }
            else -> throw UnsupportedConfigException("Unsupported config type: ${type.name}")
        }
        return targetColor
    }

    /**
     * 前景mask色
     */
    private fun resolveMaskColor(type: ThemeType, color: String?, bean: ThemeBean): Int {
        // Alpha string applied to the _1 variants, so M2_1 with m2 set gives that color at 0.2
        // alpha.
        val maskDefault = ColorUtils.alphaToHex(0.2f)
        val successMaskColor = color ?: ""
        // A null or empty mask string falls back to a fixed hex per type; M5 first borrows m1 and
        // only uses the same default as M1 when m1 is also null or empty.
        val fallbackColor = if (successMaskColor.isEmpty()) {
            when (type) {
                ThemeType.M2, ThemeType.M2_1, ThemeType.M2_2 -> "#FF4444"
                ThemeType.M3, ThemeType.M3_1, ThemeType.M3_2 -> "#00CC99"
                ThemeType.M4, ThemeType.M4_1, ThemeType.M4_2 -> "#1989FA"
                ThemeType.M5, ThemeType.M5_1, ThemeType.M5_2 -> {
                    if (bean.colors.m1.isNullOrEmpty()) {
                        "#FF5A28"
                    } else {
                        bean.colors.m1
                    }
                }
                else -> "#FF5A28"
            }
        } else {
            successMaskColor
        }
        val targetColor = when (type) {
            ThemeType.M1, ThemeType.M2, ThemeType.M3, ThemeType.M4, ThemeType.M5 -> {
                ColorUtils.parseColor(fallbackColor)
            }
            ThemeType.M1_1, ThemeType.M2_1, ThemeType.M3_1, ThemeType.M4_1, ThemeType.M5_1 -> {
                ColorUtils.parseColor(ColorUtils.withAlpha(fallbackColor, maskDefault))
            }
            ThemeType.M1_2, ThemeType.M2_2, ThemeType.M3_2, ThemeType.M4_2, ThemeType.M5_2 -> {
                // The shade is applied to the opaque parsed mask color, not to the 0.2-alpha
                // version used by the _1 variants.
                shadowOverlay(ColorUtils.parseColor(fallbackColor))
            }
            else -> ColorUtils.parseColor(fallbackColor)
        }
        return targetColor
    }

    /**
     * 阴影遮罩
     */
    private fun shadowOverlay(color: Int): Int {
        // Blends a 0.1-alpha black overlay onto a color judged dark and a 0.1-alpha white overlay
        // onto a light one.
        val whiteOverlay = if (ColorUtils.isDarkColor(color)) {
            ColorUtils.argb(0.1f, 0f, 0f, 0f)
        } else {
            ColorUtils.argb(0.1f, 1f, 1f, 1f)
        }
        return ColorUtils.blendColors(whiteOverlay, color)
    }

    private fun fallbackColor(targetColor: String?, b1Color: Int): Int {
        val isDarkB1 = ColorUtils.isDarkColor(b1Color)
        // When targetColor is null or empty, a dark b1 yields this #FFFFFF color and a light b1
        // yields b1 under a 0.1-alpha white overlay.
        val defaultBlackColor = ColorUtils.parseColor("#FFFFFF")
        val option2 = ColorUtils.blendColors(ColorUtils.argb(0.1f, 1f, 1f, 1f), b1Color)
        val color = if (!targetColor.isNullOrEmpty()) {
            ColorUtils.parseColor(targetColor)
        } else {
            if (isDarkB1) defaultBlackColor else option2
        }
        return color
    }

    /**
     * 深色底色返回白色，否则返回叠加浅色遮罩的底色
     */
    private fun selectOverlay(b1Color: Int): Int {
        val isDarkB1 = ColorUtils.isDarkColor(b1Color)
        val white = ColorUtils.argb(1f, 1f, 1f, 1f)
        val shadow = ColorUtils.blendColors(ColorUtils.argb(0.1f, 1f, 1f, 1f), b1Color)

        val bgColor = if (isDarkB1) white else shadow
        return bgColor
    }
}
