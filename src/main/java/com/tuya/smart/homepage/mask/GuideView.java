/*
 * Draws a dimming mask with an anchor mark that points at a target view. Builder fixes the target,
 * anchor art, offset and callback. show finds the Activity behind the target's context, places a
 * 24dp anchor just past the target's bottom-right corner and adds the mask over the whole decor
 * view. A click anywhere removes the mask, clears its tag and runs both callbacks. show must run
 * after the target is laid out, because it reads the target's window position and size.
 */
package com.tuya.smart.homepage.mask;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.DensityUtils3;
import unnamed.GuideShownHelper;

/**
 * A guide mask over the whole window pointing at one target view. Shown by a
 * {@link GuideMaskController}, which is kept as the view's tag while it is on screen; a click
 * hides it and runs the builder's callback, then the controller's.
 */
public class GuideView extends FrameLayout {

    public interface OnPositiveClickCallback {
        void onGuideViewClicked(View v);
    }

    private final View targetView;
    private final int anchorRes;
    private final int offsetX;
    private final int offsetY;
    private final OnPositiveClickCallback callback;
    /**
     * Set after building, unlike callback; it runs second on a click.
     */
    private OnPositiveClickCallback positiveClickCallback;

    private GuideView(Builder builder) {
        super(builder.target.getContext());
        targetView = builder.target;
        anchorRes = builder.anchorRes;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        callback = builder.callback;
        // Translucent black, with alpha 0x99 (about 60%), dims the page.
        setBackgroundColor(0x99000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked();
            }
        });
    }

    public View getTargetView() {
        return targetView;
    }

    public void setOnPositiveClickCallback(OnPositiveClickCallback callback) {
        this.positiveClickCallback = callback;
    }

    public void show(GuideMaskController controller) {
        // The context may be wrapped; if no Activity is found there is no window to cover, so
        // nothing is shown and the tag stays unset.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Holds the controller only while the mask is shown; onClicked clears it.
        setTag(controller);
        // Removes an earlier anchor, so showing the mask again does not stack anchors.
        removeAllViews();
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        ImageView anchor = new ImageView(getContext());
        // anchorRes is 0 when the builder never set it, which fails the lookup and gives the white
        // mark.
        if (isResource(anchorRes)) {
            anchor.setImageResource(anchorRes);
        } else {
            // No art for the anchor: a plain white mark.
            anchor.setBackgroundColor(Color.WHITE);
        }
        int size = DensityUtils3.dpToPx(getContext(), 24);
        LayoutParams params = new LayoutParams(size, size);
        // The anchor sits past the target's right and bottom edges plus the offset, clamped at 0:
        // a target at (100, 400) sized 50x30 with offset (-10, 5) gives margins 140 and 435.
        params.leftMargin = Math.max(0, location[0] + targetView.getWidth() + offsetX);
        params.topMargin = Math.max(0, location[1] + targetView.getHeight() + offsetY);
        addView(anchor, params);
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        GuideShownHelper.INSTANCE.markShown(getContext(), targetView);
    }

    private void onClicked() {
        // The parent check lets a click on a mask that was never added still run the callbacks.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setTag(null);
        // The builder's callback runs first, then the one from setOnPositiveClickCallback.
        if (callback != null) {
            callback.onGuideViewClicked(this);
        }
        if (positiveClickCallback != null) {
            positiveClickCallback.onGuideViewClicked(this);
        }
    }

    /**
     * Any id the resources cannot name, 0 included, counts as missing.
     */
    private boolean isResource(int res) {
        try {
            getResources().getResourceName(res);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; reaching a context that is not
        // a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final View target;
        private int anchorRes;
        private int offsetX;
        private int offsetY;
        private OnPositiveClickCallback callback;

        /**
         * The target is required, because its context becomes the mask's context.
         */
        public Builder(View target) {
            this.target = target;
        }

        public View getTarget() {
            return target;
        }

        public OnPositiveClickCallback getCallback() {
            return callback;
        }

        public Builder setAnchorRes(int anchorRes) {
            this.anchorRes = anchorRes;
            return this;
        }

        /**
         * Pixel amounts added to the anchor's margins; they may be negative.
         */
        public Builder setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public Builder setCallback(OnPositiveClickCallback callback) {
            this.callback = callback;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
