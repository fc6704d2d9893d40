/*
 * Mutable record of a named configuration event with a timestamp, active and visible flags, and a
 * map of extra values; each field keeps its Java default until its setter runs.
 */
package unnamed;

import java.util.Map;

/**
 * Configuration event
 */
public class ConfigEvent {
    /**
     * name and extras are public, so callers can use them directly as well as through the
     * accessors.
     */
    public String name;
    private long timestamp;
    private boolean active;
    private boolean visible;
    public Map<String, Object> extras;

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns the stored map itself, so changes made through it show in this event.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
