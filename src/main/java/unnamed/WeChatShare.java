/*
 * Wraps the WeChat open SDK for sending text into a chat. The instance is a lazily created holder
 * singleton, but the API handle and app id are static and set only by the first init call that has
 * a non-null id. shareText and isWeChatInstalled depend on that call having happened.
 */
package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare {
    static final class InstanceHolder {
        private static final WeChatShare INSTANCE = new WeChatShare();
    }

    public static WeChatShare getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private WeChatShare() {
    }

    private static String appId;
    private static IWXAPI api;

    public void init(String weChatAppID, boolean isWeChatDebug) {
        if (api == null && weChatAppID != null) {
            api = WXAPIFactory.createWXAPI(AppServices.getApplication(), weChatAppID, isWeChatDebug);
            api.registerApp(weChatAppID);
            appId = weChatAppID;
        }
    }

    /**
     * 分享文字消息到微信
     */
    public void shareText(String content) {
        // Before init the share is silently skipped. The app is registered again on each share,
        // and the content is used both as the text body and as the description.
        if (api != null) {
            api.registerApp(appId);
            WXTextObject textObject = new WXTextObject();
            textObject.text = content;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObject;
            msg.description = content;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = generateTransaction("text");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    public boolean isWeChatInstalled() {
        if (api != null) {
            return api.isWXAppInstalled();
        }
        // Reports true when init has not created the API, so callers are not blocked before setup.
        return true;
    }

    private String generateTransaction(String type) {
        // The transaction is the type followed by the current milliseconds, for example "text"
        // plus the clock value; a null type gives the milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
