/*
 * Sends one reload signal to the device lists of the home through the SDK's event bus.
 */
package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * Asks the home's device lists to reload (after a device or group changed).
 */
public final class DeviceListRefresher {

    /** Posted on the app's event bus; device lists reload on it. */
    public static class RefreshEvent {
    }

    private DeviceListRefresher() {
    }

    public static void refresh() {
        // A new event object is posted on every call, so each call reaches every subscriber once.
        TuyaSmartSdk.getEventBus().post(new RefreshEvent());
    }
}
