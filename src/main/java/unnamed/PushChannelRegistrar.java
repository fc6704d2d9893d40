/*
 * Maps a push channel name to the matching PushActionTracker registration. "NONE" only logs an
 * error, and unrecognised names do nothing.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;

public class PushChannelRegistrar {
    private static final String TAG = PushChannelRegistrar.class.getSimpleName();

    public static void registerChannel(String channel) {
        L.i(TAG, "registChannel: " + channel);
        // Switching on a null String throws NullPointerException, so callers must pass a non-null
        // channel.
        switch (channel) {
            case "oppo":
                PushActionTracker.registerOppo();
                break;
            case "vivo":
                PushActionTracker.registerVivo();
                break;
            case "huawei":
                PushActionTracker.registerHuawei();
                break;
            case "xiaomi":
                PushActionTracker.registerMi();
                break;
            case "fcm":
                PushActionTracker.registerFcm();
                break;
            case "TYPush":
                PushActionTracker.registerTuyaPush();
                break;
            case "TuyaPushAggregation":
                PushActionTracker.registerTuyaPushAggregation();
                break;
            case "NONE":
                L.e(TAG, "registChannel: " + channel);
                break;
            default:
                break;
        }
    }
}
