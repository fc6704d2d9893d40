/*
 * Base for home list item delegates that keep the layout inflater and the page presenter.
 * Subclasses inherit a shared long-press listener that reads the bound bean from the view tag and
 * hands it to the presenter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public abstract class BaseItemDelegate extends AdapterDelegate<List<IHomeUIItem>> {
    protected LayoutInflater inflater;
    protected View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Requires the row's tag to hold its HomeItemUIBean and setPresenter to have run
            // before any long press.
            HomeItemUIBean info = (HomeItemUIBean) v.getTag();
            presenter.onItemAddClick(info);
            ViewTrackerAgent.onLongClick(v);
            // Returning false reports the long press as not consumed.
            return false;
        }
    };

    protected HomePagePresenter presenter;

    public BaseItemDelegate(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = (HomePagePresenter) presenter;
    }

    public void release() {
    }
}
