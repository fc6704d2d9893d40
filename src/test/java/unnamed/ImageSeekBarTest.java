/*
 * Checks how ImageSeekBar turns values into steps and back, and the progress image's drawable
 * level for a step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The image seek bar maps a value range onto whole steps; the last, partial step gives the maximum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageSeekBarTest {

    @Test
    public void valueRangeIsCutIntoSteps() {
        ImageSeekBar bar = new ImageSeekBar(RuntimeEnvironment.getApplication());
        bar.setMinValue(10);
        bar.setMaxValue(35);
        bar.setStep(10);
        // (20 - 10) / 10 gives step 1.
        bar.setValue(20);
        assertEquals(1, bar.getProgress());
        assertEquals(20.0, bar.stepToValue(1), 0.001);
        // The range of 25 with step 10 leaves a partial third step: 10 + 3 * 10 = 40, capped to
        // the maximum 35.
        assertEquals(35.0, bar.stepToValue(3), 0.001);
        ImageView image = bar.findViewById(PanelSeekBarResources.Ids.progress);
        // Drawable levels run from 0 to 10000, so step 1 of 3 steps is 10000 / 3, truncated to
        // 3333.
        assertEquals(3333, image.getDrawable().getLevel());
    }
}
