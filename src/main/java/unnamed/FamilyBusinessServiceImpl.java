/*
 * Keeps two listener lists, one for completed homes and one for left homes. Registering adds a
 * listener once, ignoring null and duplicates; unregistering removes it; each send method calls
 * every listener in registration order. Copy-on-write lists let a listener unregister itself
 * during a send without disturbing the loop. noFamilyActivityInTop checks the top activity's class
 * name.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.family.api.AbsFamilyBusinessService;
import com.tuya.smart.family.api.listener.OnFamilyCompleteListener;
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands home-management events to the registered listeners; a completed home is also posted on
 * the SDK event bus (FamilySpacer) for the presenters that follow FamilyCompleteEvent.
 */
public class FamilyBusinessServiceImpl extends AbsFamilyBusinessService {
    private final List<OnFamilyCompleteListener> completeListeners = new CopyOnWriteArrayList<>();
    private final List<OnLeaveFamilyListener> leaveListeners = new CopyOnWriteArrayList<>();

    @Override
    public void registerFamilyCompleteListener(OnFamilyCompleteListener listener) {
        // The contains check keeps each listener once, so registering it again does not double its
        // callbacks.
        if (listener != null && !completeListeners.contains(listener)) {
            completeListeners.add(listener);
        }
    }

    @Override
    public void unregisterFamilyCompleteListener(OnFamilyCompleteListener listener) {
        completeListeners.remove(listener);
    }

    @Override
    public void registerLeaveFamilyListener(OnLeaveFamilyListener listener) {
        if (listener != null && !leaveListeners.contains(listener)) {
            leaveListeners.add(listener);
        }
    }

    @Override
    public void unregisterLeaveFamilyListener(OnLeaveFamilyListener listener) {
        leaveListeners.remove(listener);
    }

    @Override
    public void sendFamilyCompleteEvent(long homeId, String homeName, double lon, double lat, String geoName, List<String> rooms) {
        for (OnFamilyCompleteListener listener : completeListeners) {
            listener.onFamilyUpdated(homeId, homeName, lat, lon, geoName, rooms);
        }
        // Posted after every listener has returned, once per call, even when no listener is
        // registered.
        TuyaSdk.getEventBus().post(new FamilySpacer());
    }

    @Override
    public void sendLeaveFamilyEvent(long homeId) {
        for (OnLeaveFamilyListener listener : leaveListeners) {
            // Every leave listener hears the home id, whatever home was current.
            listener.onLeaveFamily(homeId);
        }
    }

    @Override
    public boolean noFamilyActivityInTop() {
        Activity top = ActivityTracker2.getTopActivity();
        // True only when a top activity exists and its simple class name starts with "NoFamily":
        // NoFamilyActivity gives true, while no top activity gives false.
        return top != null && top.getClass().getSimpleName().startsWith("NoFamily");
    }
}
