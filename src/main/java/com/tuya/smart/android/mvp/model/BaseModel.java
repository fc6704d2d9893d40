/*
 * Models extend this and report outcomes through resultSuccess and resultError. These wrap the
 * payload or error in a Result and send it to the handler under the caller's what code. A model
 * built with the context-only constructor has no handler, and both methods then drop results
 * silently.
 */
package com.tuya.smart.android.mvp.model;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

/**
 * Base of the models: results go to the presenter's handler as messages whose obj is a Result.
 */
public abstract class BaseModel {

    protected Context mContext;
    protected SafeHandler mHandler;

    public BaseModel(Context context) {
        this.mContext = context;
    }

    public BaseModel(Context context, SafeHandler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    public Context getContext() {
        return mContext;
    }

    protected void resultSuccess(int what, Object obj) {
        if (mHandler == null) return;
        // obtainMessage takes a message from the platform's pool with this handler as its target.
        Message msg = mHandler.obtainMessage(what);
        msg.obj = new Result<>(obj);
        mHandler.sendMessage(msg);
    }

    protected void resultError(int what, String errorCode, String error) {
        if (mHandler == null) return;
        Message msg = mHandler.obtainMessage(what);
        msg.obj = new Result<>(errorCode, error);
        mHandler.sendMessage(msg);
    }

    /**
     * Releases what the model holds; a model that holds nothing keeps this empty one.
     */
    public void onDestroy() {
    }
}
