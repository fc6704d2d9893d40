/*
 * Configures the Mist engine with this module's client info, resource and monitor providers, no
 * logger, and debug mode on.
 */
package unnamed;

import com.tuya.android.mist.api.Config;

public class MistConfig extends Config {

    public void initProviders() {
        clientInfoProvider = new MistClientInfoProvider();
        resProvider = new MistResProvider();
        monitor = new MistMonitor();
        logger = null;
    }

    @Override
    public boolean isDebug(){
        return true;
    }

}
