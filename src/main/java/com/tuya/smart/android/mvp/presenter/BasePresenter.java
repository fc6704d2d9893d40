/*
 * Base for presenters that own a SafeHandler created with this object as its callback. Subclasses
 * override handleMessage for their messages and must call onDestroy when done so the handler is
 * destroyed.
 */
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * Base of the presenters: its handler receives the models' results on the main thread and hands
 * them to handleMessage.
 */
public class BasePresenter implements Handler.Callback {

    protected SafeHandler mHandler;

    public BasePresenter() {
        mHandler = new SafeHandler(this);
    }

    public BasePresenter(Context context) {
        this();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false marks the message as not handled by this callback, so a subclass that
        // does not override this handles nothing.
        return false;
    }

    public void onDestroy() {
        mHandler.destroy();
    }
}
