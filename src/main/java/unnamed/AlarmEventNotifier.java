package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * Posts app events on the app's event bus.
 */
public class AlarmEventNotifier {

    protected static void post(Object event) {
        TuyaSmartSdk.getEventBus().post(event);
    }
}
