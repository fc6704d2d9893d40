/*
 * Shows each SwitchItem2 as a row with a title, a subtitle, a check icon and dividers, where the
 * icon and the rest of the row react to taps in different ways. matchesItem claims the SwitchItem2
 * rows, onCreateViewHolder builds a CheckableClickableHolder with the listener, and bindItem
 * passes the item to it. The icon can only ask, through onItemChecked, for an OFF item to be
 * turned on. The row reports onItemClick only while the item is checked. bind shows an arrow on
 * the subtitle when the item is both checked and enabled. The holder never changes its own views
 * on tap, so a new state appears only after the item is bound again.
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

public class CheckableClickableAdapter extends bpb {
    private LayoutInflater inflater;
    private OnItemOperateListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = this.inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_checkable_clickable, parent, false);
        return new CheckableClickableAdapter.CheckableClickableHolder(itemView, listener);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public CheckableClickableAdapter(Context context, OnItemOperateListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof SwitchItem2;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        CheckableClickableHolder clickableHolder = (CheckableClickableHolder)holder;
        clickableHolder.bind((SwitchItem2)items.get(position));
    }

    static class CheckableClickableHolder extends RecyclerView.ViewHolder {
        View startDivider, midDivider, endDivider;
        ImageView checkView;
        TextView titleView;
        TextView subTitleView;
        private OnItemOperateListener listener;
        private SwitchItem2 item;

        public CheckableClickableHolder(View itemView, OnItemOperateListener listener) {
            super(itemView);
            this.listener = listener;

            this.startDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_start);
            this.midDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_mid);
            this.endDivider = itemView.findViewById(AppResources7.IdResources.menu_list_divider_end);

            this.checkView = (ImageView)itemView.findViewById(AppResources7.IdResources.iv_checked);
            this.titleView = (TextView)itemView.findViewById(AppResources7.IdResources.menu_list_title);
            this.subTitleView = (TextView)itemView.findViewById(AppResources7.IdResources.menu_list_sub_title);

            // Setting a click listener makes the icon clickable, so taps on it are handled here
            // and not by the row listener below.
            this.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // item is null until the first bind, and the listener may be null as passed
                    // in; either case drops the tap.
                    if (CheckableClickableHolder.this.item == null || CheckableClickableHolder.this.listener == null) {
                        return;
                    }
                    // Only OFF leads to a call, and the call always carries true. Tapping an ON
                    // icon does nothing, so this icon can turn an item on but never off.
                    if (CheckableClickableHolder.this.item.getState() == SwitchItem2.SwitchState.OFF) {
                        CheckableClickableHolder.this.listener.onItemChecked(CheckableClickableHolder.this.item.getId(), true);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // A tap on the rest of the row is passed on only when the item is checked. The
                    // check does not look at isEnabled, so a checked but disabled item still
                    // reports a click even though bind shows no arrow for it.
                    if (CheckableClickableHolder.this.item == null || !CheckableClickableHolder.this.item.isChecked() || CheckableClickableHolder.this.listener == null) {
                        return;
                    }
                    CheckableClickableHolder.this.listener.onItemClick(item.getId());
                }
            });
        }

        public void bind(SwitchItem2 item) {
            this.item = item;

            // The dividers are reset before one is chosen, because the holder may still show the
            // dividers of the item it was last bound to. START then shows the start divider,
            // MIDDLE the mid one, and END both mid and end.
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

            // The arrow goes in the end (right) drawable slot of the subtitle, and only for an
            // item that is checked and enabled. The else branch clears it so that a recycled
            // holder does not keep the arrow of an earlier row.
            if (item.isChecked() && item.isEnabled()) {
                this.subTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        AppInfoUtils.getAppContext().getResources().getDrawable(AppResources7.ResourceDrawable.arrow_more), null);
            } else {
                this.subTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
            }

            // NONE takes the icon out of the layout. ON and OFF both show it and differ only in
            // its selected flag, which must be set in both cases because a reused holder keeps the
            // old flag.
            switch (item.getState()) {
                case NONE:
                    ViewVisibility.gone(this.checkView);
                    break;
                case ON:
                    ViewVisibility.show(this.checkView);
                    this.checkView.setSelected(true);
                    break;
                case OFF:
                    ViewVisibility.show(this.checkView);
                    this.checkView.setSelected(false);
                    break;
            }

            // Caption and text are rewritten on every bind, overwriting what the reused holder
            // showed.
            this.titleView.setText(item.getCaption());
            this.subTitleView.setText(item.getText());
        }
    }
}
