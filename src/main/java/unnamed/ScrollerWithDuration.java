/*
 * A Scroller whose scrolls always run for its own duration, 1500 ms unless `setDuration` changes
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerWithDuration extends Scroller {

    // 1s = 1000ms
    private int duration = 1500;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ScrollerWithDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's `duration` argument is replaced by the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
