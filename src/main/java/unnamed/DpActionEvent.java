/*
 * The action string is fixed at construction, while the Bundle stays null until setBundle is
 * called. Receivers therefore have to allow for a missing bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * Posted on the event bus to act on a device's panel: the action (or device id) it is about and
 * the extras to pass on.
 */
public class DpActionEvent {
    private final String action;
    private Bundle bundle;

    public DpActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
