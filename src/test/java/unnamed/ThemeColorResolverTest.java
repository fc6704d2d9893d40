/*
 * Checks how theme colours are worked out from a `ThemeBean`. Some colour types are read straight
 * from the bean. Others are derived from it, or fall back to fixed values. A separate resolver
 * adds a foreground alpha to white or black depending on the background.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.theme.config.bean.ThemeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeColorResolverTest {

    @Test
    public void derivesColoursFromThemeBean() {
        ThemeBean dark = new ThemeBean();
        dark.getColors().setB1("#202020");
        dark.getColors().setM1("#123456");
        // B1 is returned exactly as set, with full alpha added.
        assertEquals(0xFF202020, ThemeColorResolver.INSTANCE.resolveColor(ThemeType.B1, dark));
        // B2 is not set, so it is derived from the dark B1 (0x202020 becomes 0x373737). A fresh
        // bean yields white instead.
        assertEquals(0xFF373737, ThemeColorResolver.INSTANCE.resolveColor(ThemeType.B2, dark));
        assertEquals(0xFFFFFFFF, ThemeColorResolver.INSTANCE.resolveColor(ThemeType.B2, new ThemeBean()));
        // M2 comes out as 0xFF4444 even though M1 was set to 0x123456.
        assertEquals(0xFFFF4444, ThemeColorResolver.INSTANCE.resolveColor(ThemeType.M2, dark));
        // M2_1 is M2's RGB with alpha 0x33.
        assertEquals(0x33FF4444, ThemeColorResolver.INSTANCE.resolveColor(ThemeType.M2_1, dark));
        // M5 takes the M1 value.
        assertEquals(0xFF123456, ThemeColorResolver.INSTANCE.resolveColor(ThemeType.M5, dark));

        dark.getColorAlpha().setN2(0.5f);
        // An N2 alpha of 0.5 becomes 0x80 (0.5 × 255 = 127.5, rounded to 128). It is applied to
        // white because the background 0x202020 is dark.
        assertEquals(0x80FFFFFF, ForegroundAlphaResolver.INSTANCE.resolveAlpha(ThemeType.N2, 0xFF202020, dark));
        // Over the light background 0xF8F8F8, the N3 foreground is black with 0x80 alpha.
        assertEquals(0x80000000, ForegroundAlphaResolver.INSTANCE.resolveAlpha(ThemeType.N3, 0xFFF8F8F8, new ThemeBean()));
    }

    /**
     * N1 is a foreground type, so asking for it as a background colour throws.
     */
    @Test(expected = UnsupportedConfigException.class)
    public void foregroundTypesAreNotBackgroundColours() {
        ThemeColorResolver.INSTANCE.resolveColor(ThemeType.N1, new ThemeBean());
    }
}
