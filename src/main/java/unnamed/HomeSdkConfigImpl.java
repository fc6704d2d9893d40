package unnamed;

import com.tuya.smart.android.network.api.IHomeSdkConfig;
import com.tuya.smart.android.tangram.api.TuyaConfig;

/**
 * SDK configuration implementation
 * Bridges TuyaConfig system with Tuya SDK configuration interface
 */
public class HomeSdkConfigImpl implements IHomeSdkConfig {

    /**
     * All three lookups read from the "stencil:sdkconfig" path and return the given default when
     * the key is absent.
     */
    @Override
    public String valueString(String key, String defaultValue) {
        // Get SDK configuration from TuyaConfig
        return TuyaConfig.path("stencil:sdkconfig").valueString(key, defaultValue);
    }

    @Override
    public boolean valueBoolean(String key, boolean defaultValue) {
        // Get boolean configuration from TuyaConfig
        return TuyaConfig.path("stencil:sdkconfig").valueBoolean(key, defaultValue);
    }

    /**
     * Integer values are read through valueInt on the same config path as the string and boolean
     * lookups.
     */
    @Override
    public int valueInteger(String key, int defaultValue) {
        // Get integer configuration from TuyaConfig
        return TuyaConfig.path("stencil:sdkconfig").valueInt(key, defaultValue);
    }
}
