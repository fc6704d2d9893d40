/*
 * Waits for one status message from one node. The constructor registers the waiter with
 * MeshSessionManager and starts a main-thread timeout, so creating it starts the wait. Whichever
 * of onStatus and run comes first sets finished, and the other then does nothing. A matching
 * status calls onAnswer and returns true, while a timeout unregisters the waiter and calls
 * onTimeout.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Waits, through MeshSessionManager, for the status of one opcode from one node (node id = its
 * address in hex); gives up after TIMEOUT_MS.
 */
abstract class StatusWaiter implements MeshSessionManager.StatusListener, Runnable {
    public static final long TIMEOUT_MS = 5000L;

    private final int address;
    private final int opcode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean finished;

    StatusWaiter(String nodeId, int opcode) {
        // The node id is hex, so "00a8" waits on address 168; text that is not hex throws before
        // anything is registered.
        this.address = Integer.parseInt(nodeId, 16);
        this.opcode = opcode;
        MeshSessionManager.getInstance().addStatusListener(this);
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public synchronized boolean onStatus(int src, int opcode, byte[] params) {
        // Returns false for another node or another opcode, and for every status once the wait has
        // ended.
        if (finished || src != address || opcode != this.opcode) {
            return false;
        }
        finished = true;
        handler.removeCallbacks(this);
        // onAnswer runs while this object's lock is held.
        onAnswer(src, params);
        return true;
    }

    /** No answer in time. */
    @Override
    public void run() {
        // The flag is set under the lock, so a status arriving at the same moment cannot also
        // finish the wait; the listener is removed and onTimeout runs outside the lock.
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        MeshSessionManager.getInstance().removeStatusListener(this);
        onTimeout(String.format(Locale.ROOT, "no status %04x from node %04x", opcode, address));
    }

    abstract void onAnswer(int src, byte[] params);

    abstract void onTimeout(String message);
}
