/*
 * Builds a dialog in code holding a title, a subtitle, a 0–100 horizontal bar and a percent label;
 * touches outside do not close it. Every progress method shows the dialog first, then either sets
 * the percent directly or runs a ValueAnimator that writes each frame through setPercent. Only one
 * animator is live, because starting another or setting progress cancels the previous one.
 * complete() is the only path that calls the finish listener.
 */
package com.tuya.smart.uispecs.component;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog: a title, a subtitle and a bar with its percentage. a() shows it; c(percent)
 * and a(progress, duration) move the bar (showing the dialog if needed); c() runs the bar to
 * 100% and then tells the OnAnimationFinishListener; d() closes it.
 */
public class ProgressView {

    public interface OnAnimationFinishListener {
        void onAnimationFinish();
    }

    private final Dialog dialog;

    private final TextView titleView;

    private final TextView subtitleView;

    private final ProgressBar progressBar;

    private final TextView percentView;

    private OnAnimationFinishListener finishListener;

    /**
     * The running or last animator; cancelAnimation clears it.
     */
    private ValueAnimator animator;

    public ProgressView(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24dp converted to pixels, for example 72 px at density 3.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        percentView = new TextView(context);
        layout.addView(titleView);
        layout.addView(subtitleView);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(percentView);
        dialog.setContentView(layout);
        // Outside touches do not close the dialog. Back can still cancel it, which the
        // OnCancelListener hears.
        dialog.setCanceledOnTouchOutside(false);
        // Starts at 0 so the label reads 0% before any progress arrives.
        setPercent(0);
    }

    /** Shows the dialog. */
    public void show() {
        // Calling show again while shown does nothing, so every progress call can call it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    public void setOnAnimationFinishListener(OnAnimationFinishListener listener) {
        this.finishListener = listener;
    }

    /** Sets the percentage at once. */
    public void setProgress(int percent) {
        show();
        // Stops a running animation first; otherwise its next frame would overwrite this value.
        cancelAnimation();
        setPercent(percent);
    }

    /** Moves the bar to progress over duration milliseconds. */
    public void animateProgress(int progress, long duration) {
        show();
        animateTo(progress, duration, false);
    }

    /** Runs the bar to 100% and then tells the finish listener. */
    public void complete() {
        show();
        // Animates to 100 in 300 ms and asks for the finish callback.
        animateTo(100, 300, true);
    }

    /** Closes the dialog. */
    public void dismiss() {
        // Cancelled before closing, so no later frame updates a closed dialog and no finish
        // callback fires.
        cancelAnimation();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Whether the dialog is shown. */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void animateTo(int progress, long duration, final boolean notifyFinish) {
        cancelAnimation();
        // Starts from the bar's current value and clamps the target to 0..100. For example, from
        // 40 a target of 150 animates from 40 to 100.
        animator = ValueAnimator.ofInt(progressBar.getProgress(), Math.min(100, Math.max(0, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer because the animator was built with ofInt.
                setPercent((Integer) animation.getAnimatedValue());
            }
        });
        // Only complete() passes true, so other animations never notify the finish listener.
        if (notifyFinish) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    // The field is read when the animation ends, so a listener set during the run
                    // is the one notified.
                    if (finishListener != null) {
                        finishListener.onAnimationFinish();
                    }
                }
            });
        }
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel calls
            // onAnimationEnd, which would otherwise report a finish.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void setPercent(int percent) {
        progressBar.setProgress(percent);
        // Keeps the label in step with the bar. Nothing clamps here, so setProgress(150) shows
        // 150% while the bar stops at its max of 100.
        percentView.setText(percent + "%");
    }
}
