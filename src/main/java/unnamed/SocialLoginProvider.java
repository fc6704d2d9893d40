/*
 * Fetches the four plugin instances from SocialLoginPluginManager once, at class initialisation,
 * which also triggers that manager's plugin loading. Each getter returns null when its plugin was
 * not registered; otherwise it asks the plugin for its login object.
 */
package unnamed;

import com.tuya.smart.sociallogin_api.ITuyaAmazonLogin;
import com.tuya.smart.sociallogin_api.ITuyaAmazonLoginPlugin;
import com.tuya.smart.sociallogin_api.ITuyaFacebookLogin;
import com.tuya.smart.sociallogin_api.ITuyaFacebookLoginPlugin;
import com.tuya.smart.sociallogin_api.ITuyaQQLoginPlugin;
import com.tuya.smart.sociallogin_api.ITuyaTwitterLogin;
import com.tuya.smart.sociallogin_api.ITuyaTwitterLoginPlugin;

public class SocialLoginProvider {


    private static final ITuyaTwitterLoginPlugin twitterPlugin;
    private static final ITuyaFacebookLoginPlugin facebookPlugin;
    private static final ITuyaQQLoginPlugin qqPlugin;
    private static final ITuyaAmazonLoginPlugin amazonPlugin;
    static {
        // These values are fixed after class initialisation, so a plugin registered later is never
        // picked up here.
        twitterPlugin = SocialLoginPluginManager.getPlugin(ITuyaTwitterLoginPlugin.class) ;
        facebookPlugin = SocialLoginPluginManager.getPlugin(ITuyaFacebookLoginPlugin.class) ;
        qqPlugin = SocialLoginPluginManager.getPlugin(ITuyaQQLoginPlugin.class) ;
        amazonPlugin = SocialLoginPluginManager.getPlugin(ITuyaAmazonLoginPlugin.class) ;
    }


    public static ITuyaTwitterLogin getTwitterLogin(){
        if(twitterPlugin==null)return null;
        return twitterPlugin.getTwitterLogin();
    }

    public static ITuyaFacebookLogin getFacebookLogin(){
        if(facebookPlugin==null)return null;
        return facebookPlugin.getFacebookLogin();
    }

    public static ITuyaAmazonLogin getAmazonLogin() {
        if(amazonPlugin==null)return null;
        return amazonPlugin.getAmazonLogin();
    }


}
