/*
 * Draws its image through a zoom controller that it owns. The controller is created along with
 * this view, and its current transform is applied to the canvas around each draw.
 */
package com.tuya.smart.video.weiget.draweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.view.GenericDraweeView;

import unnamed.ImageZoomController;

/**
 * An image view that draws its image through its zoom controller's transform.
 */
public class ZoomableDraweeView extends GenericDraweeView {
    /**
     * There is one controller per view, created with the view itself; getZoomableController hands
     * it to callers.
     */
    private final ImageZoomController zoomableController = new ImageZoomController(this);

    public ZoomableDraweeView(Context context) {
        super(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageZoomController getZoomableController() {
        return zoomableController;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and then restoring the canvas keeps the zoom transform from leaking into later
        // drawing on the same canvas.
        int saveCount = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
