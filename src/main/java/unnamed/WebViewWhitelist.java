/*
 * Holds a fixed list of three class names filled once at class load; matching is exact string
 * equality, so subclasses are not whitelisted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WebViewWhitelist {
    private static List<String> whitelist = new ArrayList<>();

    static {
        whitelist.add("com.tuya.smart.jsbridge.base.webview.WebViewActivity");
        whitelist.add("com.tuya.smart.jsbridge.base.webview.WebViewFragment");
        whitelist.add("com.tuya.smart.tuyamall.MallFragment");
    }

    public static boolean isWhitelisted(String name) {
        return whitelist.contains(name);
    }
}
