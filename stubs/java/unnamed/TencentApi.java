package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

/**
 * Stand-in for the QQ SDK's entry point (the QQ SDK is not served by a public registry, and no
 * QQ app runs here): every share or login request is answered at once with an error saying QQ is
 * not available. The last request is kept for inspection.
 */
public class TencentApi {

    /** Error code of the stand-in's answer. */
    public static final int ERROR_UNAVAILABLE = -6;

    private final String appId;
    public Bundle lastRequest;

    private TencentApi(String appId) {
        this.appId = appId;
    }

    public static TencentApi createInstance(String appId, Context context) {
        return new TencentApi(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    /** No QQ session is ever held here. */
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Does nothing, as no session is ever held; the QQ SDK's logout clears its stored login.
     */
    public void logout(Context context) {
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        answer(null, listener);
    }

    public void handleLoginData(Intent data, IUiListener listener) {
        answer(null, listener);
    }

    /**
     * Always false, and the listener is never called, whereas the QQ SDK's version passes a result
     * from QQ on to the listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void answer(Bundle params, IUiListener listener) {
        lastRequest = params;
        if (listener != null) {
            listener.onError(new QqUiError(ERROR_UNAVAILABLE, "QQ is not available", null));
        }
    }
}
