/*
 * Triggers paging at the end of a LinearLayoutManager list. onScrolled remembers the last vertical
 * delta; when scrolling stops after a forward scroll with the last item visible, setLoading(true)
 * shows the in-page progress and calls onLoadMore. Subclasses must call setLoading(false) when
 * their load ends, which hides the progress and re-arms the trigger.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    private boolean loading = false;
    private boolean loadMoreEnabled = true;
    private int lastDy = 0;
    private WeakReference<Context> contextRef;

    public LoadMoreListener(WeakReference<Context> context) {
        this.contextRef = context;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 是否正在加载中
     *
     * @param loading loading true正在加载中
     */
    public void setLoading(boolean loading) {
        // A repeated call with the same state does nothing, so onLoadMore fires only on a
        // false-to-true change while the context is still reachable.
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

    @Override
    public void onScrollStateChanged(
            RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastDy > 0) {
            if (loadMoreEnabled) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // This checks that the last item is in view: with 20 items, a last visible
                // position of 19 triggers a load.
                if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 && !loading) {
                    setLoading(true);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest delta is kept; a positive value means the content last moved toward the
        // end.
        lastDy = dy;
    }

    /**
     * 加载更多
     */
    public abstract void onLoadMore();
}
