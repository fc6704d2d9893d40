/*
 * Checks both ActivityNavigator start methods, using plain Activity hosts under a plain
 * Application config. The first call opens a screen by class, finishes the caller and uses the
 * slide-in-from-right enter animation. The second starts a screen for a result and uses the
 * magnify fade-in animation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Opening a screen by class finishes the caller when asked and plays the chosen slide transition. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityNavigatorTest {

    @Test
    public void startsTheScreenFinishesTheCallerAndSlides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With 0 and true, the caller is finished and the enter animation is slide_in_right, as
        // the asserts below check.
        ActivityNavigator.startActivity(activity, HomeActivity.class, 0, true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The caller is finishing because true was passed.
        assertTrue(activity.isFinishing());
        assertEquals(AttrResources.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 reaches startActivityForResult, and 9 gives the magnify_fade_in enter
        // animation; false is passed and the caller's finishing is not checked.
        ActivityNavigator.startActivityForResult(other, new Intent(other, HomeActivity.class), 7, 9, false);
        ShadowActivity.IntentForResult forResult = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        assertEquals(AttrResources.anim.magnify_fade_in, shadowOf(other).getPendingTransitionEnterAnimationResourceId());
    }
}
