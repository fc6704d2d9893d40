/*
 * A plain value object holding a type code and a list. getType and getEventType return the same
 * field, so subscribers may use either name.
 */
package unnamed;

import java.util.List;

/**
 * A step of the scene editor posted on the SDK bus: 20 zigbee tasks validated, 30 gateway step
 * finished, 40/60 retry failed tasks, 50 delete; data the tasks concerned.
 */
public class SceneEvent {
    private int type;
    private List<?> data;

    public SceneEvent(int type, List<?> data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getEventType() {
        return type;
    }

    public List<?> getData() {
        return data;
    }
}
