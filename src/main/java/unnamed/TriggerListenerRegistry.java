/*
 * A process-wide singleton list of home-page lifecycle listeners, which it turns on request into
 * one LifecycleFiltrator per listener for a given activity, fragment and stage. The copy-on-write
 * list lets register and unregister run while createFilters loops over it; each loop sees the list
 * as it was when the loop began.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;
import com.tuya.smart.homepage.trigger.chain.Filtrator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The lifecycle listeners of the home page; each becomes one step of the trigger chain.
 */
public class TriggerListenerRegistry {
    private static final TriggerListenerRegistry INSTANCE = new TriggerListenerRegistry();

    private final List<ILifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public static TriggerListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(ILifecycleListener listener) {
        // Null listeners, and listeners already present by equals, are skipped.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ILifecycleListener listener) {
        listeners.remove(listener);
    }

    /** One step per listener, in the order they were registered. */
    public List<Filtrator> createFilters(Activity activity, Fragment fragment, FragmentStage trigger) {
        List<Filtrator> filters = new ArrayList<>();
        for (ILifecycleListener listener : listeners) {
            // A new filter is made on every call, bound to this activity, fragment and trigger
            // stage.
            filters.add(new LifecycleFiltrator(activity, fragment, listener, trigger));
        }
        return filters;
    }
}
