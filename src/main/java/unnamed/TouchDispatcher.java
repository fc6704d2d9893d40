/*
 * Feeds each touch event to a scale detector and, only while no scale gesture is in progress, to a
 * gesture detector, returning true if either consumed it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.core.view.GestureDetectorCompat;

public class TouchDispatcher {

    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public boolean handleTouchEvent(MotionEvent motionEvent) {
        boolean result = scaleDetector.onTouchEvent(motionEvent);
        if (!scaleDetector.isInProgress()) {
            result = result | gestureDetector.onTouchEvent(motionEvent);
        }
        return result;
    }
}
