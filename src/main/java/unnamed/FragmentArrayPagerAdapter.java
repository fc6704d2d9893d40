/*
 * Pages through a fixed array of fragments. A position indexes the array directly and the count is
 * its length, so the array must be non-null and its order is the page order.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentArrayPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public FragmentArrayPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
