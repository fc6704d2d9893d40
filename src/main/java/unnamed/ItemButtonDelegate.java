/*
 * Renders each ColorItem in the list as one clickable TextView row. isForViewType claims the
 * positions that hold a ColorItem, onCreateViewHolder inflates the button layout, and bind sets
 * the text color and label. bind also stores the item, so the click handler can report that item's
 * id to the OnItemOperateListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class ItemButtonDelegate extends AdapterDelegate {

    private LayoutInflater inflater;

    private OnItemOperateListener onItemOperateListener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        // Raw casts connect the untyped base-class signatures to the typed helpers below.
        return matchesItem((List) items, position);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindItem((List) items, position, holder, payloads);
    }

    public ItemButtonDelegate(Context context, OnItemOperateListener onItemOperateListener) {
        inflater = LayoutInflater.from(context);
        this.onItemOperateListener = onItemOperateListener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        IDisplayableItem item = items.get(position);
        return item instanceof ColorItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The inflated layout's root must be a TextView, or this cast throws.
        TextView layout = (TextView) inflater.inflate(PanelMoreR.layout.camera_recycle_item_btn_update, parent, false);
        return new ButtonViewHolder(layout, onItemOperateListener);
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ColorItem item = (ColorItem) items.get(position);
        ((ButtonViewHolder) holder).bind(item);
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ColorItem colorItem;
        OnItemOperateListener listener;

        public ButtonViewHolder(TextView layout, OnItemOperateListener onItemOperateListener) {
            super(layout);

            this.listener = onItemOperateListener;
            this.textView = layout;

            // The click listener is attached once for each holder and reads colorItem when a click
            // happens, so a recycled holder reports the item it was last bound to.
            this.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (listener != null) {
                        listener.onItemClick(colorItem.getId());
                    }
                }
            });
        }

        public void bind(ColorItem colorItem) {
            this.colorItem = colorItem;
            // Only BLUE and BLACK set a color; for any other value the view keeps the text color
            // it already has.
            switch (colorItem.getColor()) {
                case BLUE: {
                    textView.setTextColor(Color.rgb(104, 140, 204));
                    break;
                }
                case BLACK: {
                    textView.setTextColor(Color.BLACK);
                    break;
                }
            }

            textView.setText(colorItem.getLabel());
        }
    }

}
