/*
 * Holds one process-wide list of view listener callbacks, created on the first getInstance call
 * through the holder class.
 */
package unnamed;

import com.tuya.android.tracker.core.callback.IViewListenerCallback;

import java.util.ArrayList;

public class ViewListenerRegistry {

    private ArrayList<IViewListenerCallback> listeners = new ArrayList<>();

    private ViewListenerRegistry() {
    }

    public static ViewListenerRegistry getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns the live list itself, so callers add and remove callbacks on it directly.
     */
    public ArrayList<IViewListenerCallback> getListeners() {
        return listeners;
    }

    static class InstanceHolder {
        private static final ViewListenerRegistry instance = new ViewListenerRegistry();
    }
}
