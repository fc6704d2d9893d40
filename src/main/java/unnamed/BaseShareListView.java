/*
 * Inflates the subclass's layout in the constructor and finds the pager and tab views in it by the
 * ids the subclass returns. setPages then gives the pager an adapter over ready-made page views
 * and links the tab strip when it is a TabLayout. refresh redraws through whatever adapter has
 * been set.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A page of shared devices: the subclass's layout with a pager of lists under a tab strip that names them.
 */
public abstract class BaseShareListView {
    protected final Activity activity;
    protected final View rootView;
    protected final ViewPager viewPager;
    protected final View tabView;

    public BaseShareListView(Activity activity) {
        this.activity = activity;
        // The layout ids come from the subclass, so they must not depend on its fields.
        rootView = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        // Either view is null when its id is not in the layout; refresh allows for a null pager.
        viewPager = rootView.findViewById(getViewPagerResId());
        tabView = rootView.findViewById(getTabResId());
    }

    /** Draws the pages again from their adapter. */
    public void refresh() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public View getView() {
        return rootView;
    }

    /** The pages, one a title; the tab strip names them. */
    public void setPages(final List<String> titles, final List<View> pages) {
        // titles and pages are read at each call, not copied. They must keep the same size, and
        // their items pair by index.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own view, so identity decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // A tab view of any other type is left unlinked.
        if (tabView instanceof TabLayout) {
            ((TabLayout) tabView).setupWithViewPager(viewPager);
        }
    }

    protected abstract int getLayoutResId();

    protected abstract int getViewPagerResId();

    protected abstract int getTabResId();
}
