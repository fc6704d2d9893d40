/*
 * A pager adapter backed by a fixed array of fragments and an optional array of titles, both
 * indexed directly by page position.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class TabPagerAdapter extends BasePagerAdapter {

    private Fragment[] fragments;
    private String[] titles;

    public Fragment[] getFragments() {
        return fragments;
    }

    public TabPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Leaves titles null, so getPageTitle must not be called on an adapter built this way.
     */
    public TabPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The page count follows the fragments array, so a titles array, when given, needs at
        // least as many entries.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public Fragment getFragment(int position) {
        return fragments[position];
    }
}
