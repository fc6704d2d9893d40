/*
 * Builds the URL of the Echo integration page. getEchoUrl reads a domain from the user SDK's cache
 * under biz code "customapp" and key "echo", then adds the client id as a query parameter.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * 智能应用第三方集成页面的URL
 */
public final class CustomAppUrls {
    private static final String NEST_URL = "https://smartapp.vendor-a.example/customapp/nest/" + AppConfig.CLIENT_ID;

    private static final String NEST_BACKUP_URL = "https://smartapp.vendor-b.example/customapp/nest/"+ AppConfig.CLIENT_ID;

    private static final String ECHO_URL = "https://smartapp.vendor-a.example/customapp/echo/" + AppConfig.CLIENT_ID;

    private static final String ECHO_BACKUP_URL = "https://smartapp.vendor-b.example/customapp/echo/"+ AppConfig.CLIENT_ID;

    private static final String IFTTT_URL = "https://smartapp.vendor-a.example/customapp/ifttt/" + AppConfig.CLIENT_ID;

    private static final String IFTTT_BACKUP_URL = "https://smartapp.vendor-b.example/customapp/ifttt/" + AppConfig.CLIENT_ID;

    public static String getEchoUrl(String params) {
        // Only the cache is read here. A null or empty result is returned as it is, with no
        // clientId added.
        String url = TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKeyFromCache("customapp", "echo");
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("clientId", AppConfig.CLIENT_ID);
            url = builder.build().toString();
        }
        return url;
    }

}
