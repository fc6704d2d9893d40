/*
 * Shows each ToggleItem as a row with a title, a subtitle, a tappable status text and dividers.
 * matchesItem claims the ToggleItem rows, onCreateViewHolder wraps the inflated row in a
 * MessageHolder with the listener, and bindItem hands the item to MessageHolder.bind. The status
 * text can only ask, through onItemChecked, for an OFF item to be turned on. A tap on the row
 * calls onItemClick only for a checked item. Neither handler changes the views itself, so a new
 * state shows up only when bind runs again with updated data.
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

public class MessageAdapter extends bpb {
    private LayoutInflater inflater;
    private OnItemOperateListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated without being attached to the parent, because the RecyclerView adds
        // item views itself.
        View itemView = this.inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_message_clickable, parent, false);
        return new MessageAdapter.MessageHolder(itemView, listener);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public MessageAdapter(Context context, OnItemOperateListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof ToggleItem;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MessageAdapter.MessageHolder messageHolder = (MessageAdapter.MessageHolder)holder;
        messageHolder.bind((ToggleItem)items.get(position));
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        View startDivider, midDivider, endDivider;
        TextView statusView;
        TextView titleView;
        TextView subTitleView;
        private OnItemOperateListener listener;
        private ToggleItem item;

        public MessageHolder(View itemView, OnItemOperateListener listener) {
            super(itemView);
            this.listener = listener;

            this.startDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_start);
            this.midDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_mid);
            this.endDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_end);

            this.statusView = (TextView)itemView.findViewById(AppResources7.IdResources.menu_tv_status);
            this.titleView = (TextView)itemView.findViewById(AppResources7.IdResources.menu_list_title);
            this.subTitleView = (TextView)itemView.findViewById(AppResources7.IdResources.menu_list_sub_title);

            // Setting a click listener makes the status text clickable, so its taps stay here and
            // do not also reach the row listener.
            this.statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // item is null until the first bind, and the listener may be null as passed to
                    // the adapter; either case drops the tap.
                    if (MessageHolder.this.item == null || MessageHolder.this.listener == null) {
                        return;
                    }
                    // For an OFF item the call always carries true. ON items produce no call, so
                    // this control can turn an item on but never off.
                    if (MessageHolder.this.item.getState() == ToggleItem.ToggleState.OFF) {
                        MessageHolder.this.listener.onItemChecked(MessageHolder.this.item.getId(), true);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // A row tap needs a checked item. isEnabled is not checked here, so a checked
                    // but disabled item still reports onItemClick although bind shows no arrow for
                    // it.
                    if (MessageHolder.this.item == null || !MessageHolder.this.item.isChecked() || MessageHolder.this.listener == null) {
                        return;
                    }
                    MessageHolder.this.listener.onItemClick(item.getId());
                }
            });
        }

        public void bind(ToggleItem item) {
            this.item = item;

            // Hiding all three dividers first clears what the holder showed for its previous item.
            // For example, a holder moved from an END row to a START row would otherwise keep its
            // mid and end dividers next to the new start one.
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

            // The end-side arrow on the subtitle appears only for an item that is checked and
            // enabled. The else branch removes it from a reused holder.
            if (item.isChecked() && item.isEnabled()) {
                this.subTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        AppInfoUtils.getAppContext().getResources().getDrawable(AppResources7.ResourceDrawable.arrow_more), null);
            } else {
                this.subTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
            }

            // NONE removes the status view from the layout, while OFF shows it unselected so that
            // it can be tapped. Because ViewVisibility is not shown, this reading relies on its
            // method names.
            switch (item.getState()) {
                case NONE:
                    ViewVisibility.gone(statusView);
                    break;
                case ON:
                    ViewVisibility.show((View) statusView);
                    // The ON case sets selected to true and the OFF case sets it back to false.
                    statusView.setSelected(true);
                    break;
                case OFF:
                    ViewVisibility.show((View) statusView);
                    statusView.setSelected(false);
                    break;
            }

            // Caption and text are set on every bind, overwriting whatever the reused holder
            // showed.
            this.titleView.setText(item.getCaption());
            this.subTitleView.setText(item.getText());
        }
    }
}
