/*
 * Lets one list show rows of several kinds and grow open sub-rows in place. Subclasses register a
 * layout for each kind, and the view type of a position is its item's kind. View holders are
 * inflated from the registered layout and tied back to this adapter. Binding without payloads goes
 * through the base and ends in convert; binding with payloads runs the payload convert, which by
 * default does a full convert.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tuya.smart.homearmed.base.widget.adapter.BaseQuickAdapter;
import com.tuya.smart.homearmed.base.widget.adapter.entity.IExpandable;
import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A list adapter whose rows come in several kinds: each item's kind (getItemType) picks the layout
 * registered for it with addItemType. convert(holder, item) binds a row (the base's bindItem(holder,
 * item)); convert(holder, item, payloads) redraws part of it when changes come with payloads.
 * m() opens the rows that have sub-rows (IExpandable): their sub-rows follow them in the list.
 */
public abstract class MultiItemAdapter<T extends MultiItemEntity, K extends BaseAdapterViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();
    /**
     * An identity set, so two equal items are still opened separately and no item is opened twice
     * by m().
     */
    private final Set<Object> expanded = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    protected Context mContext;

    public MultiItemAdapter(List<T> data) {
        // No single layout is handed to the base; each kind's layout comes from addItemType.
        super(0, data);
    }

    /**
     * Opens every row that has sub-rows, once: they are put right after it. Called while a row
     * binds, the list is redrawn once that pass is over.
     */
    @SuppressWarnings("unchecked")
    public void m() {
        List<T> data = getData();
        boolean added = false;
        // Walking from the end means sub-rows inserted after index i only shift positions already
        // visited; e.g. with items A and B where B is expandable, B's children land from index 2
        // on while A at 0 is still ahead.
        for (int i = data.size() - 1; i >= 0; i--) {
            T item = data.get(i);
            if (item instanceof IExpandable && expanded.add(item)) {
                // Sub-rows added here sit past the cursor and are not examined in this pass, so
                // sub-rows of sub-rows open only on a later call.
                data.addAll(i + 1, ((IExpandable<T>) item).getSubItems());
                added = true;
            }
        }
        if (added && getRecyclerView() != null) {
            // Posted rather than called directly, since the list may be in the middle of binding a
            // row.
            getRecyclerView().post(this::notifyDataSetChanged);
        }
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Every kind present in the data needs a layout registered first, because SparseIntArray
        // answers 0 for a missing kind.
        View view = LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false);
        BaseAdapterViewHolder holder = new BaseAdapterViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convert(holder, getData().get(position), payloads);
        }
    }

    @Override
    protected void bindItem(K holder, T item) {
        convert(holder, item);
    }

    protected void convert(K helper, T item) {
    }

    protected void convert(K helper, T item, List<Object> payloads) {
        convert(helper, item);
    }
}
