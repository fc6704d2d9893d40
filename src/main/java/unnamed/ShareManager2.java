/*
 * Single entry point for sharing, which dispatches to the WechatShare and QqShare singletons. init
 * reads a map from channel to app id, initializes the matching platform and sets hasWecht or
 * hasQQ. Each share method first checks connectivity and reports error 10007 when there is none.
 * It then calls clear, so both platforms drop their previous callback or listener before the new
 * share stores its own. Results come back through onActivityResult for QQ and the onResponse
 * overloads for WeChat, and the host must forward these for callbacks to fire.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tuya.share.core.ShareCallback;

import java.util.Map;

import unnamed.ShareResources2.StringRes;

import static unnamed.ShareUtils.isNetworkAvailable;

public enum ShareManager2 {

    INSTANCE;

    /**
     * Flags set by init when a matching channel is in the map; the instance initializer below
     * starts both at false.
     */
    public boolean hasWecht;
    public boolean hasQQ;

    {
        hasWecht = false;
        hasQQ = false;
    }

    /**
     * A map holding both WECHAT_SESSION and WECHAT_TIMELINE initializes WechatShare twice, and the
     * entry iterated last decides the app id. QQ and QZONE behave the same way. An empty app id
     * makes the platform's init throw RuntimeException.
     */
    public void init(Context context, Map<ShareChannel, String> idmap) {
        for (Map.Entry<ShareChannel, String> entry : idmap.entrySet()) {
            switch (entry.getKey()) {
                case WECHAT_SESSION:
                case WECHAT_TIMELINE:
                    hasWecht = true;
                    WechatShare.INSTANCE.init(context, entry.getValue());
                    continue;
                case QQ:
                case QZONE:
                    hasQQ = true;
                    QqShare.INSTANCE.init(context, entry.getValue());
                    continue;
                // WEIBO entries are skipped and set no flag.
                default:
            }
        }
    }

    public void share(Activity activity, final ShareParams shareParams, ShareCallback callback) {
        // WEIBO matches no case, so nothing is shared and the callback is not called.
        switch (shareParams.getChannel()) {
            case WECHAT_SESSION:
            case WECHAT_TIMELINE:
                shareWechat(activity, shareParams, callback);
                break;
            case QQ:
            case QZONE:
                shareQQ(activity, shareParams, callback);
                break;
        }
    }

    public void shareQQ(final Activity activity, final ShareParams shareParams, ShareCallback callback) {
        if (!isNetworkAvailable(activity)) {
            if (callback != null) {
                callback.onError(10007, activity.getString(StringRes.share_network_error));
            }
            return;
        }

        // clear also drops the other platform's pending callback, so only the latest share can
        // report a result.
        clear();
        QqShare.INSTANCE.share(activity, shareParams, callback);
    }

    public void shareWechat(final Activity activity, final ShareParams shareParams, ShareCallback callback) {
        if (!isNetworkAvailable(activity)) {
            if (callback != null) {
                callback.onError(10007, activity.getString(StringRes.share_network_error));
            }
            return;
        }

        clear();
        WechatShare.INSTANCE.share(activity, shareParams, callback);
    }

    /**
     * Share a single local image to WeChat without any SDK
     */
    public void shareWechatSingleImageWithoutSDK(final Context context, final ShareParams shareParams,
                                                 ShareCallback callback) {
        // The callback is used only for this network error, because the intent-based path below
        // reports no result.
        if (!isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onError(10007, context.getString(StringRes.share_network_error));
            }
            return;
        }

        clear();
        WechatShare.INSTANCE.shareSingleImage(context, shareParams);
    }

    /**
     * Share multiple images to WeChat without any SDK,
     * e.g. Intent.ACTION_SEND_MULTIPLE
     */
    public void shareWechatMultipleImageWithoutSDK(final Context context, final ShareParams shareParams,
                                                   ShareCallback callback) {
        // As with the single-image path, this callback can only receive the network error.
        if (!isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onError(10007, context.getString(StringRes.share_network_error));
            }
            return;
        }

        clear();
        WechatShare.INSTANCE.shareMultipleImages(context, shareParams);
    }

    /**
     * After this, late results from an earlier share find no callback or listener and are ignored.
     */
    public void clear() {
        WechatShare.INSTANCE.onDestroy();
        QqShare.INSTANCE.onDestroy();
    }

    /**
     * Only QQ results arrive through activity results; WeChat results arrive through onResponse.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QqShare.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Deprecated
    public void onNewIntent(Intent intent) {
    }

    /**
     * Forwards the response's errCode, which WechatShare maps as 0 to success, -2 to cancel and
     * any other code to error 10008.
     */
    public void onResponse(Context context, BaseResp resp) {
        WechatShare.INSTANCE.onResponse(context, resp);
    }

    /**
     * For hosts that have only the numeric code; it uses the same mapping as the BaseResp
     * overload.
     */
    public void onResponse(Context context, int errCode) {
        WechatShare.INSTANCE.handleErrCode(context, errCode);
    }
}
