/*
 * AdView is built from a duration in seconds, an image path and an optional link. show lays it
 * over the activity's content and posts tick once a second on the main looper. tick counts
 * secondsLeft down, updates the skip label and calls dismiss(false) at zero; a tap on the skip
 * label calls dismiss(true). dismiss removes the view and notifies the listener at most once. stop
 * only cancels the count and drops the listener, leaving the view in place.
 */
package com.tuya.smart.splash.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The splash ad: the downloaded image over the whole screen for a number of seconds, with a
 * count-down that skips the ad when tapped; a tap on an image with a link stops the count-down.
 */
public class AdView extends FrameLayout {

    public interface OnSplashViewActionListener {
        /**
         * The ad image was tapped.
         */
        void onSplashImageClick(String jumpLink);

        /**
         * The ad is gone: isForce is true when the user skipped it, false when its time ran out.
         */
        void onSplashViewDismiss(boolean isForce);
    }

    /**
     * Bound to the main looper, so tick runs on the UI thread and may touch skipView directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String jumpLink;
    private final TextView skipView;
    /**
     * Starts at duration and is the number shown on skipView.
     */
    private int secondsLeft;
    private OnSplashViewActionListener listener;

    /**
     * With duration 3, the label shows 3, then 2 after one second, then 1, and the third tick
     * reaches 0 and dismisses, so the ad lasts duration seconds. A duration of 0 or less dismisses
     * on the first tick.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss(false);
            } else {
                skipView.setText(String.valueOf(secondsLeft));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AdView(Activity activity, int duration, String url, String jumpLink) {
        super(activity);
        this.jumpLink = jumpLink;
        this.secondsLeft = duration;
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(activity.getString(com.tuya.smart.R.string.splash_ad_description));
        Bitmap bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring("file://".length()) : url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // an ad with a link stops counting: its page is opened over the splash, which
                // would otherwise open home over it
                if (!TextUtils.isEmpty(AdView.this.jumpLink)) {
                    handler.removeCallbacks(tick);
                }
                // listener is null after stop or dismiss, so a late tap reports nothing.
                if (listener != null) {
                    listener.onSplashImageClick(AdView.this.jumpLink);
                }
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipView = new TextView(activity);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x80000000);
        // setPadding and setMargins take raw pixels, so these sizes are not scaled by screen
        // density.
        skipView.setPadding(24, 12, 24, 12);
        skipView.setText(String.valueOf(secondsLeft));
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, 48, 48, 0);
        addView(skipView, skipParams);
    }

    /**
     * Puts the ad over the activity's content and starts the count-down.
     */
    public void show(Activity activity, OnSplashViewActionListener listener) {
        // Needs the activity's android.R.id.content to be a ViewGroup. The first tick is posted
        // one second out, so the full duration is shown first.
        this.listener = listener;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the count-down; the listener is not called any more.
     */
    public void stop() {
        // The view stays attached; removing it is left to the caller.
        handler.removeCallbacks(tick);
        listener = null;
    }

    private void dismiss(boolean isForce) {
        // listener is cleared before the callback runs, so a later dismiss, for example a skip tap
        // after the last tick, does not notify it twice. The parent check covers a view that is
        // already detached.
        handler.removeCallbacks(tick);
        OnSplashViewActionListener l = listener;
        listener = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (l != null) {
            l.onSplashViewDismiss(isForce);
        }
    }
}
