/*
 * Supplies the Facebook sign-in implementation: loadRouter, the hook defined by its
 * SocialLoginRouter parent, registers a FacebookLoginPluginImpl under ITuyaFacebookLoginPlugin.
 */
package com.tuya.smart.facebook_login;

import com.tuya.smart.sociallogin_api.ITuyaFacebookLoginPlugin;

import unnamed.FacebookLoginPluginImpl;
import unnamed.SocialLoginPluginManager;

/**
 * The Facebook sign-in module's entry, loaded by name by SocialLoginPluginManager.
 */
public class FacebookPlugin extends SocialLoginPluginManager.SocialLoginRouter {

    @Override
    protected void loadRouter() {
        // Each loadRouter call registers a fresh instance.
        register(ITuyaFacebookLoginPlugin.class, new FacebookLoginPluginImpl());
    }
}
