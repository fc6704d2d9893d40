/*
 * Shows each CheckableItem2 as a row with a title, a check mark and three divider views, and turns
 * a tap on the row into a request to flip its checked state. matchesItem claims the CheckItem2
 * rows, and onCreateViewHolder inflates the row and builds a CheckableHolder around the listener.
 * bindItem pushes the item's position, checked flag and caption into the holder. The holder does
 * not change the check mark on tap; it passes the inverted flag to onItemChecked, and the check
 * mark changes only through a later bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class CheckableAdapter extends bpb {
    LayoutInflater inflater;
    private OnItemOperateListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_checkable, parent, false);
        return new CheckableAdapter.CheckableHolder(itemView, listener);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public CheckableAdapter(Context context, OnItemOperateListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof CheckItem2;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        CheckableHolder checkableHolder = (CheckableHolder)holder;
        checkableHolder.bind((CheckItem2)items.get(position));
    }

    static class CheckableHolder extends RecyclerView.ViewHolder {
        View startDivider, midDivider, endDivider;
        ImageView checkView;
        TextView titleView;
        OnItemOperateListener listener;
        CheckItem2 item;

        public CheckableHolder(View itemView, OnItemOperateListener listener) {
            super(itemView);
            this.listener = listener;

            this.startDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_start);
            this.midDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_mid);
            this.endDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_end);

            this.titleView = (TextView)itemView.findViewById(AppResources7.IdResources.menu_list_title);
            this.checkView = (ImageView)itemView.findViewById(AppResources7.IdResources.iv_checked);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // item is null until the first bind, so a tap before then is ignored. The
                    // value sent is the opposite of the current flag: a checked row reports false
                    // and an unchecked one reports true.
                    if (CheckableHolder.this.listener != null && item != null) {
                        CheckableHolder.this.listener.onItemChecked(item.getId(), !item.isChecked());
                    }
                }
            });
        }

        public void bind(CheckItem2 item) {
            this.item = item;

            // All three dividers are hidden first because holders are reused. For example, a
            // holder that showed START and is rebound to MIDDLE would otherwise show both the
            // start and the mid dividers. After the reset, START shows only the start divider,
            // MIDDLE only the mid one, and END both mid and end. A position that matches no case
            // leaves all three hidden.
            this.startDivider.setVisibility(View.GONE);
            this.midDivider.setVisibility(View.GONE);
            this.endDivider.setVisibility(View.GONE);
            switch (item.getPosition()) {
                case START:
                    this.startDivider.setVisibility(View.VISIBLE);
                    break;
                case MIDDLE:
                    this.midDivider.setVisibility(View.VISIBLE);
                    break;
                case END:
                    this.midDivider.setVisibility(View.VISIBLE);
                    this.endDivider.setVisibility(View.VISIBLE);
            }

            // Both branches are needed for the same reason as the divider reset: a recycled holder
            // keeps the check mark's visibility from its last item.
            if (this.item.isChecked()) {
                ViewVisibility.show(this.checkView);
            } else {
                ViewVisibility.hide(this.checkView);
            }
            // The caption is set on every bind, replacing the text left by the holder's previous
            // item.
            this.titleView.setText(item.getCaption());
        }
    }
}
