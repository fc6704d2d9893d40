package unnamed;

public class SceneItemChangedEvent {
    public Object a() {
        return null; // TODO
    }
}
