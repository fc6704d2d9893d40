/*
 * loadRouter registers a new TuyaQqLoginPlugin under the ITuyaQQLoginPlugin interface, so the
 * module is reachable through that interface once the manager loads this router.
 */
package com.tuya.smart.social.qqlogin;

import com.tuya.smart.sociallogin_api.ITuyaQQLoginPlugin;

import unnamed.SocialLoginPluginManager;
import unnamed.TuyaQqLoginPlugin;

/**
 * The QQ sign-in module's entry, loaded by name by SocialLoginPluginManager.
 */
public class QQLoginPlugin extends SocialLoginPluginManager.SocialLoginRouter {

    @Override
    protected void loadRouter() {
        register(ITuyaQQLoginPlugin.class, new TuyaQqLoginPlugin());
    }
}
