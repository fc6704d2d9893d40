/*
 * Shows each CheckableItem as a row with a title, dividers and a SwitchButton, and reports the
 * user's toggles by item id. matchesItem claims the CheckableItem rows, onCreateViewHolder builds
 * a SwitchHolder with the listener, and bindItem lets the holder copy the position, checked flag
 * and caption onto its views. Unlike the tap-driven rows, a change of the switch goes straight to
 * onItemSwitched with the new value. bind sets the switch from the data with setCheckedNoEvent.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.uispecs.component.SwitchButton;

import java.util.List;

public class SwitchAdapter extends bpb {
    LayoutInflater inflater;
    private OnItemOperateListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_switch, parent, false);
        return new SwitchAdapter.SwitchHolder(itemView, listener);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public SwitchAdapter(Context context, OnItemOperateListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof CheckableItem;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SwitchAdapter.SwitchHolder switchHolder = (SwitchAdapter.SwitchHolder)holder;
        switchHolder.bind((CheckableItem)items.get(position));
    }

    static class SwitchHolder extends RecyclerView.ViewHolder {
        View startDivider, midDivider, endDivider;
        SwitchButton switchView;
        TextView titleView;
        OnItemOperateListener listener;
        CheckableItem item;

        public SwitchHolder(View itemView, OnItemOperateListener listener) {
            super(itemView);
            this.listener = listener;

            this.startDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_start);
            this.midDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_mid);
            this.endDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_end);

            this.titleView = (TextView)itemView.findViewById(AppResources7.IdResources.menu_list_title);
            this.switchView = (SwitchButton)itemView.findViewById(AppResources7.IdResources.sb_switch);

            // The listener is attached once per holder and reads item at call time, so after
            // recycling it reports the id of the row now bound. Before the first bind, item is
            // null and changes are dropped.
            this.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ViewTrackerAgent.onCheckedChanged(buttonView, isChecked);
                    if (SwitchHolder.this.listener != null && item != null) {
                        SwitchHolder.this.listener.onItemSwitched(item.getId(), isChecked);
                    }
                }
            });
        }

        public void bind(CheckableItem item) {
            this.item = item;

            // Resetting the dividers first keeps a reused holder from showing its old item's
            // dividers. START then shows the start divider, MIDDLE the mid one, and END both mid
            // and end.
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

            // On a CompoundButton, setChecked would invoke the checked-change listener above and
            // send onItemSwitched for a value that came from the data rather than the user.
            // setCheckedNoEvent is used here in its place.
            this.switchView.setCheckedNoEvent(item.isChecked());
            this.titleView.setText(item.getCaption());
        }
    }
}
