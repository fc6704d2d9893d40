/*
 * Renders each IdLabelItem in a mixed IDisplayableItem list as one tappable text row. After an
 * unchecked cast of the list, the bpb hooks forward to matchesItem to pick rows and to bindItem to
 * fill them. onCreateViewHolder inflates the text layout and gives the new TextHolder the listener
 * passed to the constructor. A tap reports the bound item's id through onItemClick, so the holder
 * depends on bind having stored an item first.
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

public class TextAdapter2 extends bpb {
    private LayoutInflater inflater;
    private OnItemOperateListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The root of the inflated layout must be a TextView for this cast to succeed.
        // attachToRoot is false so that the RecyclerView can add the row itself.
        TextView view = (TextView)inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_text, parent, false);
        return new TextAdapter2.TextHolder(view, listener);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public TextAdapter2(Context context, OnItemOperateListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof IdLabelItem;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TextAdapter2.TextHolder textHolder = (TextAdapter2.TextHolder)holder;
        textHolder.bind((IdLabelItem)items.get(position));
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        OnItemOperateListener listener;
        TextView textView;
        IdLabelItem item;

        public TextHolder(TextView itemView, OnItemOperateListener listener) {
            super(itemView);
            this.listener = listener;
            this.textView = itemView;
            this.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // The id is read at tap time from the item stored by the latest bind, so a
                    // recycled holder reports the row it currently shows. A null listener drops
                    // the tap.
                    if (TextHolder.this.listener != null) {
                        TextHolder.this.listener.onItemClick(TextHolder.this.item.getId());
                    }
                }
            });
        }

        public void bind(IdLabelItem item) {
            // The text is replaced on every bind, so a reused holder never keeps an earlier row's
            // label.
            this.item = item;
            this.textView.setText(item.getLabel());
        }
    }
}
