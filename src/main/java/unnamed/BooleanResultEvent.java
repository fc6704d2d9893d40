/*
 * Event carrying one public boolean, posted by PersonCenterPresenter for message 16.
 */
package unnamed;

public class BooleanResultEvent {
    public BooleanResultEvent(boolean value) {
        this.value = value;
    }

    public boolean value;
}
