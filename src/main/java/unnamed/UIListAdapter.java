/*
 * List adapter that routes each IUIItemBean to the registered delegates and redraws the whole list
 * on every update.
 */
package unnamed;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

import java.util.ArrayList;
import java.util.List;

public class UIListAdapter extends BaseListAdapter<List<IUIItemBean>> {

    private List<BaseUIDelegate> delegates = new ArrayList<>();

    public void addDelegates(List<BaseUIDelegate> delegates) {
        this.delegates.addAll(delegates);
        // Loops over every stored delegate, not just the new ones, so a second call passes the
        // earlier delegates to delegatesManager.a again.
        for (BaseUIDelegate baseUIDelegate : this.delegates) {
            delegatesManager.a(baseUIDelegate);
        }
    }

    public void updateItems(List<IUIItemBean> items) {
        setItems(items);
        // Redraws every row; items are not diffed.
        notifyDataSetChanged();
    }
}
