package com.tuya.smart.camera.uiview.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales from the phone's screen to a 1920 x 1080 frame (the video drawn full screen): pixels of
 * the screen times the scale give pixels of that frame.
 */
public class DensityUtil {

    public static float getScaleX() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return 1920f / Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static float getScaleY() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return 1080f / Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
