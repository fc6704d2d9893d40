/*
 * Forwards every gesture callback it overrides to a replaceable delegate, so the handler can
 * change while the GestureDetector keeps the same listener object. Return values come straight
 * from the delegate.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DelegatingGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Starts as a plain SimpleOnGestureListener, whose callbacks do nothing and return false, so
     * no gesture is consumed until setDelegate is called.
     */
    private GestureDetector.SimpleOnGestureListener delegate = new GestureDetector.SimpleOnGestureListener();

    /**
     * x must be non-null, since every callback dereferences delegate without a check.
     */
    public void setDelegate(GestureDetector.SimpleOnGestureListener x) {
        delegate = x;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        delegate.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return delegate.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return delegate.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        delegate.onShowPress(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return delegate.onDown(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return delegate.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return delegate.onDoubleTapEvent(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return delegate.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return delegate.onSingleTapUp(e);
    }

}
