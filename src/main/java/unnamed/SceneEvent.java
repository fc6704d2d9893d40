package unnamed;

public class SceneEvent {
    private int type;
    private int eventType;

    public int getType() {
        return type;
    }

    public int getEventType() {
        return eventType;
    }
}
