/*
 * Has no @ReactMethod, so JS cannot call into it. Native code holding the instance calls
 * onDpCodeChange, which passes the map, the event name "dpCodeChange" and the module's React
 * context to MapConverter.a.
 */
package com.tuya.smart.rnplugin.tyrctstandardgroupmanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;

import unnamed.MapConverter;

/**
 * Native module of group panels: hands group dp-code changes to the JS side.
 */
public class TYRCTStandardGroupManager extends ReactContextBaseJavaModule {

    public TYRCTStandardGroupManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TYRCTStandardGroupManager";
    }

    public void onDpCodeChange(WritableMap data) {
        MapConverter.a(getReactApplicationContext(), "dpCodeChange", data);
    }
}
