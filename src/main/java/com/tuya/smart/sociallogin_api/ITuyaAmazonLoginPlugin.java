/*
 * A single getter that returns the module's ITuyaAmazonLogin implementation.
 */
package com.tuya.smart.sociallogin_api;

/**
 * The Amazon sign-in module, registered with SocialLoginPluginManager when it is present.
 */
public interface ITuyaAmazonLoginPlugin {

    ITuyaAmazonLogin getAmazonLogin();
}
