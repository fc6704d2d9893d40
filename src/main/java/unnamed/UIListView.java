/*
 * Wires a RecyclerView to a new UIListAdapter holding the given row delegates, after which setData
 * replaces the items. setup must run before setData, because the adapter is created there.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.view.IListView;

import java.util.List;

public class UIListView implements IListView {

    private RecyclerView recyclerView;
    private UIListAdapter adapter;

    public void setup(RecyclerView recyclerView, List<BaseUIDelegate> delegates) {
        this.recyclerView = recyclerView;
        // Each setup makes a fresh adapter, dropping earlier delegates and items.
        adapter = new UIListAdapter();
        adapter.addDelegates(delegates);

        recyclerView.setAdapter(adapter);
    }

    public void setupWithLayoutManager(RecyclerView recyclerView, List<BaseUIDelegate> delegates, RecyclerView.LayoutManager layoutManager) {
        setup(recyclerView, delegates);
        // The layout manager is set after the adapter; RecyclerView lays out nothing until it has
        // one.
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setData(List<IUIItemBean> items) {
        adapter.updateItems(items);
    }
}
