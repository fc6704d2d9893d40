/*
 * Wraps a scrollable target and turns a long vertical drag into a refresh or load-more callback,
 * judged at finger-up against where the finger went down. The refreshing and loadingMore flags
 * block repeat callbacks. The caller sets them with setRefreshing and setLoadingMore, and a false
 * passed while a delay is set is applied later by a posted runnable. Touches always continue to
 * the children, so the target scrolls as usual.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tuya.smart.uispecs.component.swipetoloadlayout.OnLoadMoreListener;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

/**
 * A pull-to-refresh / pull-to-load-more container around one target view. It keeps the
 * refreshing and loading-more states; a refresh or load-more signalled as complete is shown for
 * the given delay before the state clears.
 */
public class SwipeToLoadLayout extends FrameLayout {
    /**
     * The view whose scroll position decides which callback fires; no callbacks fire until it is
     * set.
     */
    private View targetView;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Milliseconds that refreshing stays true after setRefreshing(false); 0 or less clears it at
     * once.
     */
    private int refreshCompleteDelayDuration;
    private int loadMoreCompleteDelayDuration;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * The y position of the last ACTION_DOWN, in this layout's coordinates.
     */
    private float downY;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        this.refreshCompleteDelayDuration = duration;
    }

    public void setLoadMoreCompleteDelayDuration(int duration) {
        this.loadMoreCompleteDelayDuration = duration;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * A drag of more than 64dp down while the target is at its top asks for a refresh; one up
     * while it is at its end asks for more.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && targetView != null) {
            float dy = event.getY() - downY;
            // 64dp in pixels, for example 192 px at density 3. The move must be strictly larger
            // than this.
            float threshold = 64 * getResources().getDisplayMetrics().density;
            // canScrollVertically(-1) returning false means the target is at its top. The flag
            // keeps a second pull from firing while a refresh is still open.
            if (dy > threshold && !refreshing && !targetView.canScrollVertically(-1) && onRefreshListener != null) {
                // The layout never sets refreshing itself, so unless the caller calls
                // setRefreshing(true), every qualifying pull calls onRefresh again.
                onRefreshListener.onRefresh();
            } else if (-dy > threshold && !loadingMore && !targetView.canScrollVertically(1) && onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
        // The event is passed on in every case, so children see the whole gesture.
        return super.dispatchTouchEvent(event);
    }

    public void setRefreshing(boolean refreshing) {
        // True, or false with no delay set, applies immediately.
        if (refreshing || refreshCompleteDelayDuration <= 0) {
            this.refreshing = refreshing;
        } else {
            // A delayed false leaves refreshing true for the delay, so pulls are still ignored
            // meanwhile.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    SwipeToLoadLayout.this.refreshing = false;
                }
            }, refreshCompleteDelayDuration);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore || loadMoreCompleteDelayDuration <= 0) {
            this.loadingMore = loadingMore;
        } else {
            // The same delayed clearing as setRefreshing, using the load-more delay.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    SwipeToLoadLayout.this.loadingMore = false;
                }
            }, loadMoreCompleteDelayDuration);
        }
    }
}
