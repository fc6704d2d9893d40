package com.tuya.smart.panel.base.view.horizontalPage;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list scroll a page (its width) at a time and tells which page shows.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void a(int index);
    }

    private RecyclerView recyclerView;
    private onPageChangeListener listener;

    public void a(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null && view.getWidth() > 0) {
                    listener.a(view.computeHorizontalScrollOffset() / view.getWidth());
                }
            }
        });
    }

    public void a(onPageChangeListener listener) {
        this.listener = listener;
    }

    /** The number of pages: the content width over the list's width, rounded up. */
    public int b() {
        if (recyclerView == null || recyclerView.getWidth() == 0) return 0;
        int width = recyclerView.getWidth();
        return (recyclerView.computeHorizontalScrollRange() + width - 1) / width;
    }
}
