package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tuya.smart.homearmed.base.widget.adapter.BaseQuickAdapter;
import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * A list adapter whose rows come in several kinds: each item's kind (getItemType) picks the layout
 * registered for it with addItemType. convert(holder, item) binds a row (the base's a(holder,
 * item)); convert(holder, item, payloads) redraws part of it when changes come with payloads.
 */
public abstract class MultiItemAdapter<T extends MultiItemEntity, K extends BaseAdapterViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();
    protected Context mContext;

    public MultiItemAdapter(List<T> data) {
        super(0, data);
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
    protected void a(K holder, T item) {
        convert(holder, item);
    }

    protected void convert(K helper, T item) {
    }

    protected void convert(K helper, T item, List<Object> payloads) {
        convert(helper, item);
    }
}
