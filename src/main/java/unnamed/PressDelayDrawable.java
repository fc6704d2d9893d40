/*
 * Wraps another drawable through DrawableWrapper, which passes drawing and state on to it. This
 * class only stores the delay and can clear the state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A background that shows its pressed look for a while before the click acts: it wraps the
 * view's drawable and holds the pressed state until reset.
 */
public class PressDelayDrawable extends DrawableWrapper {

    private final long delay;

    public PressDelayDrawable(Drawable drawable, long delay) {
        super(drawable);
        this.delay = delay;
    }

    /** How long a click waits. */
    public long getDelay() {
        return delay;
    }

    /** Drops the pressed state. */
    public void reset() {
        // An empty state array sets no pressed, focused or other flag.
        setState(new int[0]);
    }
}
