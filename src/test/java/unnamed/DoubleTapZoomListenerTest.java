/*
 * Feeds synthetic touch events to DoubleTapZoomListener for a ZoomableDraweeView, then reads the
 * scale from its ImageZoomController. A down and an up at the same point zoom to the maximum and
 * keep the tapped point over the same image position. A second such pair returns to the minimum. A
 * down, a move and an up then zoom in step with the drag distance. After each tap pair the main
 * looper is advanced 400 ms before the scale is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;

import com.tuya.smart.video.weiget.draweeview.ZoomableDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A double tap toggles between the smallest and largest zoom around the tap; a drag after it zooms with the distance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoubleTapZoomListenerTest {

    private static void event(DoubleTapZoomListener listener, int action, float x, float y) {
        // Each event has down time, event time and meta state 0, and is recycled after the
        // listener has handled it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        listener.onDoubleTapEvent(event);
        event.recycle();
    }

    @Test
    public void doubleTapTogglesZoomAndDragZooms() {
        ZoomableDraweeView view = new ZoomableDraweeView(RuntimeEnvironment.getApplication());
        ImageZoomController zoom = view.getZoomableController();
        DoubleTapZoomListener listener = new DoubleTapZoomListener(view);

        event(listener, MotionEvent.ACTION_DOWN, 100, 100);
        event(listener, MotionEvent.ACTION_UP, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(zoom.getMaxScaleFactor(), zoom.getScaleFactor(), 0.001f);
        // Mapping the tap point back to image coordinates still gives x 100, so the zoom kept the
        // tapped spot in place.
        PointF under = zoom.mapViewToImage(new PointF(100, 100));
        assertEquals(100, under.x, 0.01f);

        event(listener, MotionEvent.ACTION_DOWN, 100, 100);
        event(listener, MotionEvent.ACTION_UP, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(zoom.getMinScaleFactor(), zoom.getScaleFactor(), 0.001f);

        event(listener, MotionEvent.ACTION_DOWN, 100, 100);
        // A 500 px vertical drag from y 100 to y 600 with no idling between events; the scale of
        // 1.5 is read straight after the up event.
        event(listener, MotionEvent.ACTION_MOVE, 100, 600);
        event(listener, MotionEvent.ACTION_UP, 100, 600);
        assertEquals(1.5f, zoom.getScaleFactor(), 0.001f);
    }
}
