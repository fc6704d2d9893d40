/*
 * Checks that resource ids are turned into theme values. Colour resources are looked up by a
 * naming rule, and drawable XML is built into a drawable object. Non-colour ids and unknown rules
 * give 0, and an unknown drawable id gives null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.GradientDrawable;

import com.tuya.smart.api.start.LauncherApplicationAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeValueResolverTest {

    @Before
    public void setUp() {
        // The launcher agent must be initialised with the application before resolving, because
        // the resolvers run against it.
        LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void themeColourResourceResolvesByItsRule() {
        // ty_theme_color_b6_n1: N1 over the default theme's B6 (white)
        assertEquals(0xE6000000, ThemeValueResolver.INSTANCE.resolveColor(R.color.ty_theme_color_b6_n1, null));
        // The rule names the theme's M1 plus 50% alpha. The result combines alpha 0x80 with RGB
        // 0xFF5A28.
        assertEquals(0x80FF5A28, ThemeValueResolver.ThemeRuleResolver.INSTANCE.resolveColorRule("m1_alpha_50"));
        // A rule whose name the resolver does not recognise gives 0 rather than throwing.
        assertEquals(0, ThemeValueResolver.ThemeRuleResolver.INSTANCE.resolveColorRule("x9_n1"));
        // a drawable is not a theme colour
        assertEquals(0, ThemeValueResolver.INSTANCE.resolveColor(R.drawable.alarm_selected, null));
    }

    @Test
    public void drawableXmlIsAssembled() {
        // The `alarm_selected` XML is built into a `GradientDrawable` that keeps its oval shape,
        // fill colour and size.
        GradientDrawable shape = (GradientDrawable) ThemeValueResolver.INSTANCE.resolveDrawable(R.drawable.alarm_selected, null);
        assertEquals(GradientDrawable.OVAL, shape.getShape());
        assertEquals(0xFF1989FA, shape.getColor().getDefaultColor());
        assertEquals(20, shape.getIntrinsicWidth());
        // An id with no drawable behind it gives null.
        assertNull(ThemeValueResolver.INSTANCE.resolveDrawable(0x7f08ffff, null));
    }
}
