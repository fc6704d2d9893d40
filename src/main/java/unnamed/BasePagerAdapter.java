/*
 * Wraps an inner FragmentPagerAdapter, made only by the FragmentManager constructor, and forwards
 * the pager calls to it. The inner adapter asks back through getItem and getCount, so both modes
 * share one count. With no manager, the transaction calls do nothing, saveState returns null and
 * isViewFromObject is always false. A view-based subclass must therefore override isViewFromObject
 * and instantiateItem itself.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's pager adapters. Made with a FragmentManager, its pages are the fragments
 * getItem gives (kept by the manager as a FragmentPagerAdapter does); made without, subclasses
 * create their page views in instantiateItem.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    /**
     * Null when the adapter is made without a FragmentManager; every override tests it to choose
     * the mode.
     */
    private final FragmentPagerAdapter fragmentPages;

    public BasePagerAdapter() {
        this.fragmentPages = null;
    }

    public BasePagerAdapter(FragmentManager fm) {
        // The inner adapter's getItem and getCount call back into this adapter, so subclasses
        // override them here and not on the inner one.
        this.fragmentPages = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return BasePagerAdapter.this.getItem(position);
            }

            @Override
            public int getCount() {
                return BasePagerAdapter.this.getCount();
            }
        };
    }

    /**
     * The fragment of a page; used only when made with a FragmentManager.
     */
    public Fragment getItem(int position) {
        // Returns null by default. A fragment-based subclass must override it, because the inner
        // adapter adds whatever fragment this returns.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (fragmentPages != null) {
            return fragmentPages.instantiateItem(container, position);
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragmentPages != null) {
            fragmentPages.destroyItem(container, position, object);
            return;
        }
        // Without a manager, PagerAdapter's default runs, so a view-based subclass overrides this
        // to remove its page.
        super.destroyItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (fragmentPages != null) {
            fragmentPages.startUpdate(container);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (fragmentPages != null) {
            fragmentPages.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (fragmentPages != null) {
            fragmentPages.finishUpdate(container);
        }
    }

    @Override
    public Parcelable saveState() {
        return fragmentPages != null ? fragmentPages.saveState() : null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (fragmentPages != null) {
            fragmentPages.restoreState(state, loader);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return fragmentPages != null && fragmentPages.isViewFromObject(view, object);
    }
}
