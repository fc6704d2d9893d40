/*
 * Backs a RecyclerView of plain strings in which one row, chosen by setSelectedPosition, is drawn
 * with the theme's checked text and background colours and every other row with the normal
 * colours. Tapping a row does not move the highlight itself; it only reports the row's current
 * position to the IHandClickCallBack, and the highlight moves only when setSelectedPosition is
 * called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.deviceconfig.base.interfaces.IHandClickCallBack;

import java.util.List;

public class HandLeftAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items;
    private IHandClickCallBack clickCallback;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called; a value
     * outside the list highlights no row.
     */
    private int selectedPosition;

    public HandLeftAdapter(Context context, List<String> list, IHandClickCallBack clickCallback) {
        this.context = context;
        this.items = list;
        this.clickCallback = clickCallback;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the old and the new selected rows, so their colours swap.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public HandItemViewHolder createItemHolder(ViewGroup parent, int i) {
        // Inflated without a parent, so layout_ attributes on the item root in the XML are not
        // applied.
        return new HandItemViewHolder(LayoutInflater.from(context).inflate(R.layout.config_item_hand_left, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemView((HandItemViewHolder) viewHolder, i);
    }

    public void bindItemView(final HandItemViewHolder itemHolder, int position) {
        String item = items.get(itemHolder.getLayoutPosition());
        itemHolder.textView.setText(item);
        if (position == selectedPosition) {
            itemHolder.textView.setTextColor(ThemeColors.ThemeColorPalette.getCheckedTextColor());
            itemHolder.itemLayout.setBackgroundColor(ThemeColors.ThemeColorPalette.getCheckedBackgroundColor());
        } else {
            itemHolder.textView.setTextColor(ThemeColors.ThemeColorPalette.getTextColors().getNormalColor());
            itemHolder.itemLayout.setBackgroundColor(ThemeColors.ThemeColorPalette.getNormalBackgroundColor());
        }
        itemHolder.itemView.setContentDescription(context.getString(R.string.auto_test_catalog_mode1_list));
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The position is read at click time rather than captured at bind time, so the
                // callback gets the row's current place even if items moved after binding.
                clickCallback.onLevelOneClick(itemHolder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HandItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RelativeLayout itemLayout;

        public HandItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_config_left_item_rel);
            textView = (TextView) itemView.findViewById(R.id.tv_config_left_item);

        }
    }

}
