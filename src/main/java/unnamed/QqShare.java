/*
 * Shares to QQ or QZone through a TencentApi instance held by the single enum constant, and
 * reports the outcome to a ShareCallback. init must run first to create tencentApi from a
 * non-empty app id. share then checks that QQ is installed, wraps the callback in a QqUiListener
 * and dispatches on the channel. The result comes back through onActivityResult, which forwards it
 * to that listener until onDestroy drops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tuya.share.core.IShare;
import com.tuya.share.core.ShareCallback;

import unnamed.ShareResources2.StringRes;

import static unnamed.ShareUtils.isQQInstalled;

enum QqShare implements IShare {

    INSTANCE;

    private TencentApi tencentApi;
    private IUiListener uiListener;

    @Override
    public void share(Activity activity, final ShareParams shareParams, ShareCallback callback) {
        final Bundle bundle = shareParams.getBundle();
        // A missing QQ app ends the share with error 10000 and a localized message. The callback
        // may be null.
        if (!isQQInstalled(activity)) {
            if (callback != null) {
                callback.onError(10000, activity.getString(StringRes.share_qq_uninstall));
            }
            return;
        }
        // Kept in a field because onActivityResult later routes the result to it. Each share
        // replaces the previous listener.
        uiListener = new QqUiListener(callback);
        // Any other channel sends nothing, and the callback is not called.
        if (shareParams.getChannel() == ShareChannel.QQ) {
            tencentApi.shareToQQ(activity, bundle, uiListener);
        } else if (shareParams.getChannel() == ShareChannel.QZONE) {
            tencentApi.shareToQzone(activity, bundle, uiListener);
        }

    }

    @Override
    public void onDestroy() {
        uiListener = null;
    }

    void init(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("AppId of QQ must not be empty!");
        }
        tencentApi = TencentApi.createInstance(appId, context.getApplicationContext());
    }

    /**
     * Does nothing before any share or after onDestroy, since uiListener is null then.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uiListener != null) {
            TencentApi.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    /**
     * QQ分享返回
     */
    static class QqUiListener implements IUiListener {

        private ShareCallback callback;

        QqUiListener(ShareCallback callback) {
            this.callback = callback;
        }

        /**
         * QQ errors reach the caller as code 10008 with the error's own message.
         */
        @Override
        public void onError(QqUiError qqUiError) {
            if (callback != null) {
                callback.onError(10008, qqUiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }

        /**
         * Any completion object, whatever its content, is reported as success.
         */
        @Override
        public void onComplete(Object o) {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

}
