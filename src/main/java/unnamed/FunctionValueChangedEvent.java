/*
 * Event object carrying one string id, fixed at construction and read through getId.
 */
package unnamed;

public class FunctionValueChangedEvent {
    private String id;

    public FunctionValueChangedEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
