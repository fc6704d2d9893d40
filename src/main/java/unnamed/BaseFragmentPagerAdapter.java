/*
 * Always passes its FragmentManager up, so BasePagerAdapter serves its pages as fragments from
 * getItem.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/** A pager of fragments (getItem), kept by the fragment manager: BasePagerAdapter made with one. */
public abstract class BaseFragmentPagerAdapter extends BasePagerAdapter {
    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
