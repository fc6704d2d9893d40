/*
 * Measures and lays out the panel at 200 by 200 pixels so setRadius can derive a scale. It then
 * draws the inner map view once, which is the step that flips isInitMap, before checking
 * conversions between map units and view pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The robot vacuum's vision map panel: its layers scale with the radius, and the first drawn history path inits the map. */
@RunWith(RobolectricTestRunner.class)
public class VisionMapPanelTest {

    @Test
    public void historyPathDrawInitsMapAndLayersScaleWithRadius() {
        VisionMapPanel panel = new VisionMapPanel(RuntimeEnvironment.getApplication());
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        // Exact 200-pixel specs give the panel the known size that the scale of 2 is worked from.
        panel.measure(spec, spec);
        panel.layout(0, 0, 200, 200);
        panel.setRadius(50); // the map spans 100 units over 200 px: 2 px a unit
        assertFalse(panel.isInitMap());

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(20, 20);
        panel.setHistoryPath(path);
        panel.setHistoryWidth(2);
        panel.findViewById(AppResources12.id.panel_visual_map_view).draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertTrue(panel.isInitMap());

        assertEquals(2f, panel.getMapPreScale(), 0.001f);
        // With a scale of 2, the map point (10, 20) lands at (20, 40) in the view, and
        // calculateXYInMap turns it back to x 10.
        PointF inView = panel.calculateInView(new PointF(10, 20));
        assertEquals(20f, inView.x, 0.001f);
        assertEquals(40f, inView.y, 0.001f);
        assertEquals(10f, panel.calculateXYInMap(inView).x, 0.001f);
    }
}
