/*
 * Starts paging when the user stops scrolling at the end of a list. onScrolled remembers the last
 * dy. onScrollStateChanged acts on reaching idle after a downward scroll with the last item
 * visible: it calls setLoading(true), which shows an in-page loading indicator and calls the
 * subclass's onLoadMore. The subclass must call setLoading(false) when loading ends, to hide the
 * indicator and allow the next trigger.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * description RecyclerView底部loading
 */

public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private boolean loading = false;
    private boolean loadEnabled = true;
    private int lastDy = 0;
    /**
     * Held weakly; setLoading shows the indicator and calls onLoadMore only while the reference
     * still resolves to a context.
     */
    private WeakReference<Context> contextRef;

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public void setLoading(boolean loading) {
        // Calls with the current value do nothing, so onLoadMore runs once per change from false
        // to true.
        if (loading != this.loading) {
            if (loading && contextRef.get() != null) {
                ProgressUtils.showInPageLoading(contextRef.get());
                onLoadMore();
            } else {
                ProgressUtils.dismissInPageLoading();
            }
            this.loading = loading;
        }
    }

    public OnLoadMoreScrollListener(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lastDy > 0 && loadEnabled) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The layout manager is cast to LinearLayoutManager, so the list must use it or a
            // subclass. With 20 items, loading starts when position 19 is the last visible one.
            if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() -1 && !loading) {
                setLoading(true);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.lastDy = dy;
    }

    /**
     * 触发上拉加载更多；
     * 1. 向下滑动后停止 (dy>0)
     * 2. loadEnabled 为 true
     * 3. 滑到最后一项且未在加载时由 setLoading(true) 调用
     * */
    public abstract void onLoadMore();
}
