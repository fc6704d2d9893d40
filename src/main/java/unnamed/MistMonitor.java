/*
 * Monitor hook for the Mist engine that discards every event it receives.
 */
package unnamed;

import com.tuya.android.mist.api.Config;

import java.util.Map;

public class MistMonitor implements Config.Monitor {
    @Override
    public void monitor(String s, String s1, Object o, Map map, String... strings) {

    }
}
