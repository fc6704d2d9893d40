/*
 * Checks that ProgressUtils keeps a single full-page loading dialog. Showing it again while one is
 * up returns the same dialog, and dismissFullPageLoading hides it. A dialog shown with a string
 * resource displays that text in the theme's primary colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressUtilsTest {

    @Test
    public void oneFullPageLoadingDialogAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog first = ProgressUtils.showFullPageLoadingAndGet(activity);
        assertTrue(first.isShowing());
        // The same instance comes back, so a second show reuses the open dialog instead of
        // stacking another.
        assertSame(first, ProgressUtils.showFullPageLoadingAndGet(activity));

        ProgressUtils.dismissFullPageLoading();
        assertFalse(first.isShowing());

        ProgressUtils.showFullPageLoadingRes(activity, R.string.got_it);
        // Called after showFullPageLoadingRes to get the dialog it opened; by the rule checked
        // above, the open dialog is returned rather than replaced.
        Dialog second = ProgressUtils.showFullPageLoadingAndGet(activity);
        TextView text = second.findViewById(R.id.tv_upgrade_device_cut_off);
        assertEquals("Got it", text.getText().toString());
        assertEquals(ThemeManager.INSTANCE.getPalette().getPrimary().getColor(), text.getCurrentTextColor());
        // Dismissed at the end so the shared dialog is not left showing for later tests.
        ProgressUtils.dismissFullPageLoading();
    }
}
