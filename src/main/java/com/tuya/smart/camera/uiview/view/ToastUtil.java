/*
 * Shows a short toast from a literal text or from a string resource, which is first resolved
 * through the given context.
 */
package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the camera screens.
 */
public class ToastUtil {

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
