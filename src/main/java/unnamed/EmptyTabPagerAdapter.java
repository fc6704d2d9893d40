/*
 * A tab pager adapter that reports zero pages, so a pager using it shows nothing; every title and
 * icon lookup returns null.
 */
package unnamed;

import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.uispecs.component.tab.ITabPagerAdapter;

public class EmptyTabPagerAdapter extends BasePagerAdapter implements ITabPagerAdapter {

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Each page object must be the View itself, which is cast and detached from the container.
        container.removeView((View) object);
    }

    @Override
    public Spanned getPageTitle2(int position) {
        return null;
    }

    @Override
    public Uri getPageIcon(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

}
