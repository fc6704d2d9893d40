/*
 * Runs every scroll over this class's own duration field, 1000 ms by default, rather than the
 * duration the caller passes, or instantly with a duration of 0 when disableAnimation is set.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    private int duration = 1000;
    private boolean disableAnimation = false;

    FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (disableAnimation) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (disableAnimation) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
