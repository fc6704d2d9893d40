/*
 * Writes every event to L.i at info level under one tag. The event and trackEvent overloads
 * forward to a or b, so every path ends in one of three log calls. Parameter maps are printed
 * through their toString.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.statapi.StatService;

import java.util.Map;

/**
 * The app's StatService: writes each analytics event with its parameters to the log.
 */
public class StatServiceImpl extends StatService {

    private static final String TAG = "StatService";

    @Override
    public void a(String eventId) {
        L.i(TAG, "event " + eventId);
    }

    @Override
    public void a(String eventId, Map<String, String> params) {
        L.i(TAG, "event " + eventId + " " + params);
    }

    @Override
    public void b(String eventId, Map<String, Object> params) {
        L.i(TAG, "event " + eventId + " " + params);
    }

    @Override
    public void event(String eventId) {
        a(eventId);
    }

    @Override
    public void event(String eventId, Map<String, Object> params) {
        b(eventId, params);
    }

    @Override
    public void trackEvent(String eventId, Map<String, Object> params) {
        b(eventId, params);
    }
}
