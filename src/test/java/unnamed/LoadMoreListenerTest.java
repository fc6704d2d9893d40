/*
 * Builds a three-column grid of seven 40 px rows inside a 300 by 600 activity and lays it out by
 * hand. It first checks that the spacing decoration insets the middle column by a third of the
 * spacing. Then it drives a LoadMoreListener's callbacks directly, without real scrolling, to show
 * three things. An upward scroll never loads. A downward scroll loads once per idle until
 * setLoading(false) clears the loading state. The last scroll direction is kept across idles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;

/** A grid spaced by GridSpacingDecoration loads more once when a downward scroll stops at its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreListenerTest {

    /**
     * Counts onLoadMore calls; it is a field so the anonymous listener below can increment it.
     */
    private int loads;

    @Test
    public void spacedGridLoadsMoreOnceAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.addItemDecoration(new GridSpacingDecoration.Builder(activity)
                .setHorizontalSpacing(android.R.dimen.app_icon_size).build());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // Seven 40 px items in three columns make three rows, 120 px in all, well inside
                // 600 px, so the list already shows its end.
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 40));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 7; }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        int spacing = activity.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        Rect offsets = new Rect();
        list.getDecoratedBoundsWithMargins(list.getChildAt(1), offsets);
        // Child 1 sits in the middle column; for a spacing of 48 px the expected gap between its
        // decorated bound and its left edge is 48 / 3 = 16 px.
        assertEquals(spacing / 3, list.getChildAt(1).getLeft() - offsets.left);

        LoadMoreListener listener = new LoadMoreListener(new WeakReference<>(activity)) {
            @Override
            public void onLoadMore() {
                loads++;
            }
        };
        list.addOnScrollListener(listener);
        // A dy of -5 is an upward scroll, so the idle that follows must not load.
        listener.onScrolled(list, 0, -5);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loads);
        listener.onScrolled(list, 0, 5);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        // The second idle finds the listener still loading, so loads stays at 1.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
        listener.setLoading(false);
        // No new scroll happens here: the earlier downward direction is remembered, so clearing
        // loading is enough for the next idle to load again.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loads);
    }
}
