/*
 * Renders one kind of row in the scene list. isForViewType claims rows that hold a smart scene,
 * and onCreateViewHolder gives each row a full-width TextView. bindSceneItem runs the base class's
 * own binding first, then fills in the name and wires the tap and long-press callbacks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.base.bean.ISceneUIItem;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.adapter.delegate.OnCreateByTemplateItemListener;

import java.util.List;

/**
 * An automation of the scene list: its name; a tap opens it (type 1), a long press its menu.
 */
public class AutoSceneDelegate extends BaseSceneDelegate {
    private final OnCreateByTemplateItemListener listener;

    public AutoSceneDelegate(Context context, LayoutInflater inflater, OnCreateByTemplateItemListener listener) {
        super(context, inflater);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // items is cast to a list of ISceneUIItem; a list holding another element type fails here
        // with ClassCastException.
        ISceneUIItem item = ((List<ISceneUIItem>) items).get(position);
        return item instanceof SmartSceneBean && ((SmartSceneBean) item).isSmartScene();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView name = new TextView(context);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, which is why an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(name) {
        };
    }

    @Override
    protected void bindSceneItem(List<ISceneUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindSceneItem(items, position, holder, payloads);
        final SmartSceneBean bean = (SmartSceneBean) items.get(position);
        ((TextView) holder.itemView).setText(bean.getName());
        // Listeners are set on every bind because holders are recycled. Each lambda captures this
        // bind's bean, and the listener is null-checked at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(1, bean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick(bean);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }
}
