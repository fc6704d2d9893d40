package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Makes the WeChat API over the WeChat open SDK.
 */
public final class WxApiFactory {

    private WxApiFactory() {
    }

    public static IWXAPI create(Context context, String appId, boolean checkSignature) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(context, appId, checkSignature);
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return api.isWXAppInstalled();
            }

            @Override
            public boolean registerApp(String id) {
                return api.registerApp(id);
            }

            @Override
            public boolean sendReq(Object req) {
                WxSendAuth.WxAuthRequest auth = (WxSendAuth.WxAuthRequest) req;
                SendAuth.Req sendReq = new SendAuth.Req();
                sendReq.scope = auth.scope;
                sendReq.state = auth.state;
                sendReq.transaction = auth.transaction;
                return api.sendReq(sendReq);
            }
        };
    }
}
