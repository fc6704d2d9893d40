package com.tuya.smart.panel.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;

import unnamed.RouteHandler;

/**
 * Route "panelAction": its "action" extra names what to do. "gotoPanelMore" opens the "more" page
 * of the device or group in the extras; "initFresco" starts the image pipeline (Fresco) that the
 * pages' image views load through; other actions are not handled here.
 */
public class PanelActionApp extends RouteHandler {

    @Override
    public void route(Context context, String route, Bundle bundle, int requestCode) {
        if (bundle != null && TextUtils.equals(bundle.getString("action"), "initFresco")) {
            if (!Fresco.hasBeenInitialized()) {
                Context app = context.getApplicationContext();
                if (app.getApplicationInfo().nativeLibraryDir == null) {
                    // a host without an installed APK (Robolectric) has no native library folder:
                    // Fresco's native decoders are not loaded there
                    SoLoader.setInTestMode();
                }
                Fresco.initialize(app);
            }
            return;
        }
        if (bundle != null && TextUtils.equals(bundle.getString("action"), "gotoPanelMore")) {
            Intent intent = new Intent(context, PanelMoreActivity.class);
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
