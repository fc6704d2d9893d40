/*
 * A seconds counter: start adds one per call, stop sets it back to zero, and getState and
 * getTimeText both print it as minutes and seconds, e.g. 125 calls to start give "02:05".
 */
package unnamed;

import java.util.Locale;

/**
 * The time a recording has run, counted a second at a time by its owner's one-second tick, shown
 * as "mm:ss".
 */
public class CameraControlHelper {
    private int seconds;

    /** One more second has been recorded. */
    public void start() {
        seconds++;
    }

    public String getState() {
        return getTimeText();
    }

    /** The recording ended: the count starts again from zero. */
    public void stop() {
        seconds = 0;
    }

    public String getTimeText() {
        // Minutes are neither capped nor wrapped, so 6000 seconds shows as "100:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
