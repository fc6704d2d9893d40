/*
 * Gate that admits at most one call per interval: tryAcquire compares the clock with the last
 * admitted time and stamps a new one inside a lock on this, so two concurrent callers can't both
 * pass within one interval.
 */
package unnamed;

public class FrequencyLimiter {

    /**
     * Starts at 0, so with the 120 ms default the first tryAcquire passes.
     */
    private long lastTriggerTime;
    private long intervalMillis = 120;

    public FrequencyLimiter() {
        this.intervalMillis = 120;
    }

    public FrequencyLimiter(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * 距上次触发已超过间隔时记录当前时间并返回 true
     */
    public boolean tryAcquire() {
        synchronized(this) {
            if (System.currentTimeMillis() - lastTriggerTime >= intervalMillis) {
                lastTriggerTime = System.currentTimeMillis();
                return true;
            }
        }
        return false;
    }
}
