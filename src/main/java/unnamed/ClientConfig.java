/*
 * init overwrites the network layer's static app context and app id, so each call replaces
 * whatever the previous one set.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.android.network.TuyaSmartNetWork;

/**
 * The client's identity towards the cloud: the network layer gets the app and its key.
 */
public class ClientConfig {
    public static void init(Application app, String appKey, String secretKey, String version, ModeHolder mode) {
        TuyaSmartNetWork.mAppContext = app;
        TuyaSmartNetWork.mAppId = appKey;
    }
}
