/*
 * Single-choice list of text items with an animated checkbox on each row. A boolean array mirrors
 * the selected index, and tapping an unticked row moves the tick there and redraws.
 * getSelectedPosition reports the current index, where -1 or any out-of-range value leaves no row
 * ticked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

public class TimeAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] items;
    private boolean[] checked;
    private int selectedIndex = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TimeViewHolder) holder, position);
    }

    /**
     * items must be non-null; an index outside 0..length-1 ticks nothing but is still stored and
     * returned by getSelectedPosition.
     */
    public TimeAdapter(Context context, String[] items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        checked = new boolean[items.length];

        for (int i = 0; i < items.length; i++) {
            if (i == selectedIndex) {
                checked[i] = true;
            } else {
                checked[i] = false;
            }
        }
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public TimeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.scene_item_choose_time, null);
        return new TimeViewHolder(view);
    }

    public void bindHolder(TimeViewHolder viewHolder, final int position) {

        // The box does not take taps itself, leaving selection to the row listener.
        viewHolder.checkBox.setClickable(false);
        viewHolder.titleView.setText(items[position]);
        // Reset first because holders are recycled, then animate on only the ticked row.
        viewHolder.checkBox.setChecked(false);
        if (checked[position]) {
            viewHolder.checkBox.setCheckedWithAnim(true, true);
        }

        ViewClickUtils.setOnClickListener(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Tapping the ticked row does nothing, so a choice can be moved but not cleared.
                if (selectedIndex != position) {
                    if (checked.length > position) {
                        // Guards the untick against an initial index such as -1. Example: with
                        // three items and 0 selected, tapping row 2 leaves checked as false,
                        // false, true and selectedIndex as 2.
                        if (selectedIndex >= 0 && selectedIndex < checked.length) {
                            checked[selectedIndex] = false;
                        }
                        checked[position] = true;
                        notifyDataSetChanged();
                        selectedIndex = position;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private CheckBoxWithAnim checkBox;

        public TimeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            checkBox = (CheckBoxWithAnim) itemView.findViewById(R.id.checkbox);
        }
    }
}
