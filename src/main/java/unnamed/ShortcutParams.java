/*
 * An immutable holder whose constructor stores the context, device id and home id, with getters
 * that only return them. ShortcutRequest declares no methods, so implementing it adds only a type.
 */
package unnamed;

import android.content.Context;

/**
 * A shortcut request for a device of a home.
 */
public class ShortcutParams implements ShortcutRequest {
    private final Context context;
    private final String devId;
    private final long homeId;

    public ShortcutParams(Context context, String devId, long homeId) {
        this.context = context;
        this.devId = devId;
        this.homeId = homeId;
    }

    public Context getContext() {
        return context;
    }

    public String getDevId() {
        return devId;
    }

    public long getHomeId() {
        return homeId;
    }
}
