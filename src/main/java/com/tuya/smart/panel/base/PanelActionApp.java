/*
 * Handles the one route by reading the bundle's "action" string; the two actions are separate
 * branches, and a null bundle or any other action does nothing.
 */
package com.tuya.smart.panel.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;

import java.io.File;

import unnamed.RouteHandler;

/**
 * Route "panelAction": its "action" extra names what to do. "gotoPanelMore" opens the "more" page
 * of the device or group in the extras; "initFresco" sets up Fresco's image pipeline once (in Java
 * memory, with Java transcoding and no native code, which can't load on this host); other actions
 * are not handled here.
 */
public class PanelActionApp extends RouteHandler {

    @Override
    public void route(Context context, String route, Bundle bundle, int requestCode) {
        if (bundle != null && TextUtils.equals(bundle.getString("action"), "gotoPanelMore")) {
            Intent intent = new Intent(context, PanelMoreActivity.class);
            intent.putExtras(bundle);
            // a link's query gives the group id as text
            if (bundle.get("extra_panel_group_id") instanceof String) {
                intent.putExtra("extra_panel_group_id", Long.parseLong(bundle.getString("extra_panel_group_id")));
            }
            // Starting an activity from a context that is not an Activity needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (bundle != null && TextUtils.equals(bundle.getString("action"), "initFresco")
                && !Fresco.hasBeenInitialized()) {
            ApplicationInfo info = context.getApplicationInfo();
            if (info.nativeLibraryDir == null) {
                // a host that gives no native library folder: SoLoader looks in an empty one
                info.nativeLibraryDir = new File(info.dataDir, "lib").getPath();
            }
            // Must come after the nativeLibraryDir patch, since initialization reads the
            // application info.
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true).build());
        }
    }
}
