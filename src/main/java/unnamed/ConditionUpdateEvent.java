/*
 * An event whose only field is an id string, read through getId.
 */
package unnamed;

public class ConditionUpdateEvent {
    private String id;

    public String getId() {
        return id;
    }
}
