/*
 * Listens to every mesh status message for a fixed window that starts at construction, recording
 * the sender of each On/Off status once. When the window ends it unregisters itself on the main
 * thread and passes a snapshot of the recorded node ids to the callback.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Collects, for WINDOW_MS after a group query went out, the nodes that answer with a Generic OnOff
 * Status (0x8204), and then hands their node ids (address as four hex digits) to the callback.
 */
public class LocalGroupResultHandler implements MeshSessionManager.StatusListener, Runnable {
    public static final int GENERIC_ON_OFF_STATUS = 0x8204;
    public static final long WINDOW_MS = 3000L;

    private final String localId;
    private final ILocalQueryGroupDevCallback callback;
    private final List<String> nodeIds = new ArrayList<>();

    public LocalGroupResultHandler(String localId, ILocalQueryGroupDevCallback callback) {
        this.localId = localId;
        this.callback = callback;
        MeshSessionManager.getInstance().addStatusListener(this);
        // Posted on the main looper, so run happens on the main thread 3000 ms after construction
        // whether or not any node answered.
        new Handler(Looper.getMainLooper()).postDelayed(this, WINDOW_MS);
    }

    @Override
    public synchronized boolean onStatus(int src, int opcode, byte[] params) {
        if (opcode == GENERIC_ON_OFF_STATUS) {
            // For example src 0x1a becomes "001a": lowercase hex, padded to four digits.
            String nodeId = String.format(Locale.ROOT, "%04x", src);
            // A node that answers more than once is listed once.
            if (!nodeIds.contains(nodeId)) {
                nodeIds.add(nodeId);
            }
        }
        return false;
    }

    /** The window is over: the members of group localId are the nodes that answered. */
    @Override
    public void run() {
        MeshSessionManager.getInstance().removeStatusListener(this);
        if (callback != null) {
            List<String> members;
            synchronized (this) {
                // Copied under the same lock onStatus takes, because answers may still arrive
                // while the window closes.
                members = new ArrayList<>(nodeIds);
            }
            callback.onSuccess(members);
        }
    }
}
