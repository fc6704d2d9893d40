package com.tuya.smart.sociallogin_api;

/**
 * The QQ sign-in module, registered with SocialLoginPluginManager when it is present.
 */
public interface ITuyaQQLoginPlugin {
}
