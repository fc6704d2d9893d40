/*
 * Base class for steps that are started with startAction and torn down with release. Subclasses
 * post to handler and override handleMessage to receive their messages.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One step of a BLE session (connect, MTU, notify). Its handler runs on the main thread and
 * delivers messages to handleMessage.
 */
public abstract class BaseAction implements Handler.Callback {
    /**
     * Created with the object and bound to the main looper, so the action can be built on any
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    public abstract void startAction();

    public abstract void release();

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall through to its own handleMessage, which does
        // nothing for a plain Handler.
        return false;
    }
}
