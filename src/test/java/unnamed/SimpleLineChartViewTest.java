/*
 * Drives the two chart views under Robolectric. Each view is attached to an activity, laid out by
 * idling the main looper, and drawn onto a 320-pixel-wide bitmap. Then setIndex is called and the
 * looper idled again before the tests read the inner chart's measured width and the
 * HorizontalScrollView's scroll offset. The assertions tie width to column count times column
 * width, and scroll offset to the chosen index.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Line charts are as wide as their columns (at least the screen) and scroll to the chosen column. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleLineChartViewTest {

    /** Shows the view on a screen, lets it lay out, and draws it. */
    private static void show(View view) {
        // A view already in a window is only laid out again, because adding a view that has a
        // parent to another window throws.
        if (view.getParent() == null) {
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        }
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // The height is clamped to at least 1 because Bitmap.createBitmap rejects a zero height,
        // which a view reports before layout.
        view.draw(new Canvas(Bitmap.createBitmap(320, Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void chartIsAsWideAsItsColumnsAndScrollsToTheIndex() {
        SimpleLineChartView view = new SimpleLineChartView(Robolectric.buildActivity(Activity.class).get());
        view.setXAxisTitleArray(new String[]{"1", "2", "3", "4", "5", "6", "7"});
        view.setXAxisWidth(100);
        view.setPointArray(new String[]{"10", "40", "20", "80", "60", "30", "50"});
        show(view);
        view.setIndex(3);
        // The looper is idled so that any work posted by setIndex has run before getScrollX is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Seven titles at 100 each give 7 × 100 = 700, and index 3 gives a scroll of 3 × 100 =
        // 300.
        assertEquals(700, view.findViewById(ChartResources.Ids.simpleLineChart).getMeasuredWidth());
        assertEquals(300, ((HorizontalScrollView) view.findViewById(ChartResources.Ids.scrollView)).getScrollX());

        view.setXAxisTitleArray(new String[]{"1", "2"});
        show(view);
        // Two columns need only 2 × 100 = 200, so the width falls back to the screen width, 320 in
        // Robolectric's default configuration.
        assertEquals(320, view.findViewById(ChartResources.Ids.simpleLineChart).getMeasuredWidth());
    }

    @Test
    public void multiLineChartScrollsToTheIndexColumn() {
        MultiLineChartView view = new MultiLineChartView(Robolectric.buildActivity(Activity.class).get());
        view.setYAxisTitleArray(new String[]{"0", "50", "100"});
        view.setXAxisTitleArray(new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"});
        view.setPointsMap(Collections.singletonMap("t", new String[]{"10", "90", "40"}));
        view.setPointsColorMap(Collections.singletonMap("t", "#FF0000"));
        view.setXAxisPerWidth(40);
        show(view);
        view.setIndex(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Ten x titles at 40 each give 400 regardless of there being only three points; index 3 is
        // expected to scroll to 80, two columns of 40, unlike the simple chart's index × width.
        assertEquals(400, view.findViewById(MultiChartResources.Ids.lineChart).getMeasuredWidth());
        assertEquals(80, ((HorizontalScrollView) view.findViewById(MultiChartResources.Ids.scrollView)).getScrollX());
    }
}
