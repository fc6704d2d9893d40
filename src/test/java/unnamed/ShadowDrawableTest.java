/*
 * Checks two drawable helpers on plain views. ShadowDrawable.applyTo must set a ShadowDrawable
 * background and switch the view to a software layer in a single call. ClipDrawableBuilder must
 * wrap the drawable it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShadowDrawableTest {

    @Test
    public void shadowBackgroundNeedsSoftwareLayer() {
        View card = new View(RuntimeEnvironment.getApplication());
        ShadowDrawable.applyTo(card, Color.WHITE, 8, 0x33000000, 10, 0, 4);
        assertTrue(card.getBackground() instanceof ShadowDrawable);
        // Both the background and the software layer type come from the one applyTo call.
        assertEquals(View.LAYER_TYPE_SOFTWARE, card.getLayerType());
    }

    @Test
    public void clipBuilderWrapsGivenDrawable() {
        ColorDrawable red = new ColorDrawable(Color.RED);
        ClipDrawable clip = (ClipDrawable) new ClipDrawableBuilder()
                .setGravity(Gravity.START)
                .setDrawable(red)
                .build();
        // Compares identity, not equality: the builder must wrap the very instance it was given.
        assertTrue(clip.getDrawable() == red);
        clip.setLevel(5000);
        // ClipDrawable levels run from 0 to 10000, so 5000 is mid-range; the check only proves
        // that the level set is kept.
        assertEquals(5000, clip.getLevel());
    }
}
