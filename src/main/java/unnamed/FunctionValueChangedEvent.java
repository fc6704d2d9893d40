package unnamed;

public class FunctionValueChangedEvent {
    private String id;

    public String getId() {
        return id;
    }
}
