/*
 * Reads the AD_STATUS flag at config path login:splash_ad_status, treating a missing value as
 * enabled, and logs the result.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.tangram.api.TuyaConfig;

public class SplashConfig {
    /**
     * 是否支持开屏广告
     */
    public static boolean isSplashAdEnabled() {
        boolean enable = TuyaConfig.path("login:splash_ad_status").
                valueBoolean("AD_STATUS", true);
        L.i("Splash-SplashConfig", "isSupportSplashAd: " + enable);
        return enable;

    }
}
