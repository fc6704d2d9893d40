/*
 * Wraps home item beans as UI items for a list that draws rows through delegates, with each
 * subclass choosing its delegate set. The delegates are built once in the constructor and
 * registered with the inherited delegates manager. Later they get the page presenter and are
 * released on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.homepage.device.list.base.adapter.IHomeAdapter;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public abstract class BaseHomeAdapter extends BaseListAdapter<List<IHomeUIItem>> implements IHomeAdapter<HomeItemUIBean> {

    private List<BaseItemDelegate> delegates;

    public BaseHomeAdapter(Context context) {
        super();
        // createDelegates runs inside this constructor, before subclass field initializers run, so
        // overrides must not read their own fields.
        delegates = createDelegates(context, LayoutInflater.from(context));
        for (BaseItemDelegate delegate : delegates) {
            this.delegatesManager.addDelegate(delegate);
        }
    }

    protected abstract List<BaseItemDelegate> createDelegates(Context context, LayoutInflater inflater);

    @Override
    public void setData(List<HomeItemUIBean> list) {
        setItems(DeviceSwitchChecker.buildUIItems(list));
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter that is not a HomePagePresenter fails this cast with a ClassCastException.
        HomePagePresenter homePagePresenter = (HomePagePresenter) presenter;
        // 把presenter传给所有Delegate
        for (BaseItemDelegate delegate : delegates) {
            delegate.setPresenter(homePagePresenter);
        }
    }


    @Override
    public void onDestroy() {
        for (BaseItemDelegate delegate : delegates) {
            delegate.release();
        }
        // After clearing, later setPresenter or onDestroy calls loop over nothing.
        delegates.clear();
    }
}
