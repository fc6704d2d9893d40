/*
 * A FrameLayout that owns an indeterminate spinner added in its constructor. setLoading shows the
 * spinner, hides every other child and disables the layout, and reverses all of this when loading
 * ends.
 */
package com.tuya.smart.uispecs.component.loadingButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A button that shows a spinner and takes no clicks while loading.
 */
public class LoadingButton extends FrameLayout {

    private final ProgressBar progressBar;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        // The spinner is 24 dp square and centred.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        setClickable(true);
    }

    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progressBar) {
                // INVISIBLE keeps the children's space, so the button keeps its size while
                // loading.
                getChildAt(i).setVisibility(loading ? INVISIBLE : VISIBLE);
            }
        }
        setEnabled(!loading);
    }
}
