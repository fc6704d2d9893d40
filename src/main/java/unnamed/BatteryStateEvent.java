/*
 * Holds a level, its scale and whether the battery is charging, read-only after construction. Made
 * with no arguments, it reports level -1 of 100 and not charging.
 */
package unnamed;

/**
 * Battery state taken from an ACTION_BATTERY_CHANGED broadcast.
 */
public class BatteryStateEvent {
    private int level = -1;
    private int scale = 100;
    private boolean charging;

    public BatteryStateEvent() {
    }

    public BatteryStateEvent(int level, int scale, boolean charging) {
        this.level = level;
        this.scale = scale;
        this.charging = charging;
    }

    public int getLevel() {
        return level;
    }

    public int getScale() {
        return scale;
    }

    public boolean isCharging() {
        return charging;
    }
}
