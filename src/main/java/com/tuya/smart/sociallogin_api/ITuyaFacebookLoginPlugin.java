/*
 * A single getter that returns the module's ITuyaFacebookLogin implementation.
 */
package com.tuya.smart.sociallogin_api;

/**
 * The Facebook sign-in module, registered with SocialLoginPluginManager when it is present.
 */
public interface ITuyaFacebookLoginPlugin {

    ITuyaFacebookLogin getFacebookLogin();
}
