/*
 * Each share channel implements share, which reports through ShareCallback, and onDestroy.
 */
package com.tuya.share.core;

import android.app.Activity;

import unnamed.ShareParams;

/**
 * One share channel's sender.
 */
public interface IShare {
    void share(Activity activity, ShareParams shareParams, ShareCallback callback);

    void onDestroy();
}
