/*
 * Runs the app update check on a shared executor and posts the result to the main thread through a
 * Handler. An exception, a null bean and a missing version name all become NONEWVERSION, so
 * callers only ever see two outcomes. A volatile destroyed flag, set by onDestroy, blocks delivery
 * once the owner is gone.
 */
package com.tuya.smart.perosnal_about.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.upgrade.UpdateUtil;

import unnamed.ExecutorHolder;
import unnamed.UpdateEvent2;

/**
 * Asks the cloud whether a newer version of the app is out and tells the callback on the main
 * thread: no new version, or a version not downloaded yet (the app downloads none itself).
 */
public class ApkUpdateModel {

    public interface UpdateCallback {
        void onUpdateStatus(UpdateEvent2 event);
    }

    /**
     * Bound to the main looper, so callbacks arrive on the UI thread whichever executor thread did
     * the work.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by checkUpdate and onDestroy and read by the posted runnable; volatile makes each
     * write visible across those threads.
     */
    private volatile boolean destroyed;

    public ApkUpdateModel(Context context) {
    }

    public void checkUpdate(final UpdateCallback callback) {
        // Re-enables delivery, so a check started after onDestroy reports again, and so does any
        // earlier check still running.
        destroyed = false;
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                UpdateEvent2 event;
                try {
                    JSONObject answer = UpdateUtil.a();
                    UpdateEvent2.UpdateBean bean = answer.toJavaObject(UpdateEvent2.UpdateBean.class);
                    // For example, a non-empty versionName gives UNDOWNLOADING carrying that bean,
                    // while a null or empty versionName gives NONEWVERSION with no bean.
                    event = bean == null || TextUtils.isEmpty(bean.versionName)
                            ? new UpdateEvent2(UpdateEvent2.Status.NONEWVERSION, null)
                            : new UpdateEvent2(UpdateEvent2.Status.UNDOWNLOADING, bean);
                } catch (Exception e) {
                    // Any exception, including a null answer failing at toJavaObject, is reported
                    // as no new version rather than as an error.
                    event = new UpdateEvent2(UpdateEvent2.Status.NONEWVERSION, null);
                }
                final UpdateEvent2 result = event;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is checked when the post runs, not when it was queued, so a
                        // destroy that happens in between still drops the result.
                        if (!destroyed && callback != null) {
                            callback.onUpdateStatus(result);
                        }
                    }
                });
            }
        });
    }

    /** A check still running reports nothing after this. */
    public void onDestroy() {
        destroyed = true;
    }
}
