/*
 * A single getter that returns the module's ITuyaTwitterLogin implementation.
 */
package com.tuya.smart.sociallogin_api;

/**
 * The Twitter sign-in module, registered with SocialLoginPluginManager when it is present.
 */
public interface ITuyaTwitterLoginPlugin {

    ITuyaTwitterLogin getTwitterLogin();
}
