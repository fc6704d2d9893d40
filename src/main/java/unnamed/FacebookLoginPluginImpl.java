/*
 * Plugin entry point that hands out a new FacebookLoginImpl on each request; all those instances
 * share its static CallbackManager.
 */
package unnamed;

import com.tuya.smart.sociallogin_api.ITuyaFacebookLogin;
import com.tuya.smart.sociallogin_api.ITuyaFacebookLoginPlugin;

public class FacebookLoginPluginImpl implements ITuyaFacebookLoginPlugin {

    @Override
    public ITuyaFacebookLogin getFacebookLogin() {
        return new FacebookLoginImpl();
    }
}
