/*
 * Renders each KeyValueItem in a mixed list of IDisplayableItem rows as a single tappable text
 * row. The bpb hooks isForViewType and onBindViewHolder cast the untyped list and forward to
 * matchesItem and bindItem, which pick and fill the rows. onCreateViewHolder inflates the row once
 * per holder and gives it the listener passed to the constructor. A tap sends the bound item's id
 * to OnItemOperateListener.onItemClick, so bind must have run on a holder before its row is
 * tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class ButtonAdapter extends bpb {
    private LayoutInflater inflater;
    private OnItemOperateListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        // The cast is unchecked, so element types are not verified here. A null element makes
        // matchesItem return false because instanceof fails on null.
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false so that the RecyclerView can add it itself.
        // With true, inflate would return the parent and the TextView cast would fail. The
        // layout's root must be a TextView.
        TextView view = (TextView)inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_button, parent, false);
        return new ButtonHolder(view, listener);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public ButtonAdapter(Context context, OnItemOperateListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof KeyValueItem;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ButtonHolder buttonHolder = (ButtonHolder) holder;
        buttonHolder.bind((KeyValueItem) items.get(position));
    }

    static class ButtonHolder extends RecyclerView.ViewHolder {
        OnItemOperateListener listener;
        TextView textView;
        KeyValueItem item;

        public ButtonHolder(TextView itemView, OnItemOperateListener listener) {
            super(itemView);
            this.listener = listener;
            this.textView = itemView;
            this.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (ButtonHolder.this.listener != null) {
                        ButtonHolder.this.listener.onItemClick(ButtonHolder.this.item.getId());
                    }
                }
            });
        }

        public void bind(KeyValueItem item) {
            // The item is kept because the click listener, created once per holder, reads the id
            // of whatever row the recycled holder currently shows.
            this.item = item;
            this.textView.setText(item.getLabel());
        }
    }
}
