/*
 * Registers one AmazonLoginPluginImpl under the ITuyaAmazonLoginPlugin interface, so the plugin
 * manager's router can hand it out when that interface is asked for.
 */
package com.tuya.social.amazon;

import com.tuya.smart.sociallogin_api.ITuyaAmazonLoginPlugin;

import unnamed.AmazonLoginPluginImpl;
import unnamed.SocialLoginPluginManager;

/**
 * The Amazon (Alexa) module's entry, loaded by name by SocialLoginPluginManager.
 */
public class AmazonPlugin extends SocialLoginPluginManager.SocialLoginRouter {

    @Override
    protected void loadRouter() {
        // A new implementation instance is created each time loadRouter runs.
        register(ITuyaAmazonLoginPlugin.class, new AmazonLoginPluginImpl());
    }
}
