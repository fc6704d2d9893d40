package com.tuya.smart.homearmed.camera.proxy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The video cell of a camera in the security page's camera list (a view of the list item's layout). */
public class HomeSecurityMultiCameraVideoView extends FrameLayout {

    public HomeSecurityMultiCameraVideoView(Context context) {
        super(context);
    }

    public HomeSecurityMultiCameraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
