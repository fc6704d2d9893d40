/*
 * Supplies the family device list layout and its view pager and tab strip ids to
 * BaseShareListView. refresh only defers to the base.
 */
package unnamed;

import android.app.Activity;

public class ShareFamilyDevListFragment extends BaseShareListView {


    public ShareFamilyDevListFragment(Activity activity) {
        super(activity);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    protected int getLayoutResId() {
        return ShareResources3.layout.sharedevice_layout_share_family_dev_list;
    }

    @Override
    protected int getViewPagerResId() {
        return ShareResources3.id.viewpager;
    }

    @Override
    protected int getTabResId() {
        return ShareResources3.id.pager_sliding_tab;
    }
}
