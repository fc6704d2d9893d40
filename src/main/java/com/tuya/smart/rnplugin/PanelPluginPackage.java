/*
 * Implements React Native's ReactPackage for panel hosts: each call to createNativeModules builds
 * five new modules bound to the given ReactApplicationContext, and createViewManagers contributes
 * no views. JS reaches each module by its getName(), so the names must stay distinct. A new panel
 * module is added by appending it to this list.
 */
package com.tuya.smart.rnplugin;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.TYRCTEncryptImageDownloadManager;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.TYRCTImageEncryptUploadManager;
import com.tuya.smart.rnplugin.tyrctmusicmanager.TYRCTMusicManager;
import com.tuya.smart.rnplugin.tyrctpublicmanager.TYRCTPublicManager;
import com.tuya.smart.rnplugin.tyrctstandardgroupmanager.TYRCTStandardGroupManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The native modules of device and group panels, listed for the "panel" business type in
 * assets/xplatform/panel.txt (PanelReactNativeHost adds them to every panel's React host).
 */
public class PanelPluginPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh modifiable list on each call, so no module instance is shared between hosts.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new TYRCTStandardGroupManager(reactContext));
        modules.add(new TYRCTPublicManager(reactContext));
        modules.add(new TYRCTEncryptImageDownloadManager(reactContext));
        modules.add(new TYRCTImageEncryptUploadManager(reactContext));
        modules.add(new TYRCTMusicManager(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty immutable list, so this package adds native modules only and no view managers.
        return Collections.emptyList();
    }
}
