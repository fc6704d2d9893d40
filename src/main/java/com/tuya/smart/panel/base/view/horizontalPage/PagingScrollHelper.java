/*
 * Pages a horizontal RecyclerView by the list's own width. setUpRecycleView installs a fling
 * listener that turns every fling into a one-page smooth scroll, and a scroll listener that, once
 * scrolling stops, either snaps to the nearest page or reports the page index. getPageCount reads
 * 0 until setUpRecycleView has run and the list has a width.
 */
package com.tuya.smart.panel.base.view.horizontalPage;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list scroll a page (its width) at a time and tells which page shows.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView recyclerView;
    private onPageChangeListener listener;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                snapToPage(velocityX > 0 ? 1 : (velocityX < 0 ? -1 : 0));
                // Returning true consumes the fling, so RecyclerView does no free fling of its
                // own.
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Snaps only while there is more content to the right: a drag that stopped between
                // pages snaps to the nearest page, and the report waits for the idle state that
                // follows that scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && view.canScrollHorizontally(1) && snapToPage(0)) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null && view.getWidth() > 0) {
                    // At the end the last page may be narrower than the list: it still counts as a page.
                    int offset = view.computeHorizontalScrollOffset(), width = view.getWidth();
                    // E.g. width 1000, range 2500: at the end the offset is 1500, and
                    // (1500+999)/1000 = 2 is the third page, matching getPageCount's 3.
                    listener.onPageChange(view.canScrollHorizontally(1) ? offset / width : (offset + width - 1) / width);
                }
            }
        });
    }

    /** Scrolls to the next page (1), the previous page (-1) or the nearest page (0). */
    private boolean snapToPage(int direction) {
        int width = recyclerView.getWidth();
        if (width == 0) return false;
        int offset = recyclerView.computeHorizontalScrollOffset();
        // E.g. width 1000, offset 1300: next gives page 2 (dx 700), previous gives page 1 (dx
        // -300), nearest gives round(1.3) = 1.
        int page = direction > 0 ? offset / width + 1
                : (direction < 0 ? offset / width : Math.round((float) offset / width));
        int dx = page * width - offset;
        // false means nothing moved, so the idle handler goes on to report the page.
        if (dx == 0) return false;
        recyclerView.smoothScrollBy(dx, 0);
        return true;
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }

    /** The number of pages: the content width over the list's width, rounded up. */
    public int getPageCount() {
        if (recyclerView == null || recyclerView.getWidth() == 0) return 0;
        int width = recyclerView.getWidth();
        return (recyclerView.computeHorizontalScrollRange() + width - 1) / width;
    }
}
