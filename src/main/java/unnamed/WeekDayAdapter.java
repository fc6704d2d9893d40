/*
 * Backs a list of week-day rows. setData supplies the resource ids and the mask. getView builds a
 * row only when none is recycled: a name TextView and a non-interactive check box, with the box
 * also stored as the row's tag. On every bind it then writes the day name and the box state.
 * Because rows come back through convertView, the box is found through the tag and is never
 * created twice.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of week days (string resource ids, Sunday first) with a check box each, checked where the
 * day's character in the '0'/'1' mask is '1'. A row's tag is its check box.
 */
public class WeekDayAdapter extends BaseAdapter {
    private final Context context;
    private List<Integer> dayNames = new ArrayList<>();
    private String chosenDays = "";

    public WeekDayAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept as given, not copied, and nothing here notifies the adapter, so a caller
     * changing a shown list calls notifyDataSetChanged itself.
     */
    public void setData(List<Integer> dayNames, String chosenDays) {
        this.dayNames = dayNames;
        this.chosenDays = chosenDays == null ? "" : chosenDays;
    }

    @Override
    public int getCount() {
        return dayNames.size();
    }

    @Override
    public Integer getItem(int position) {
        return dayNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter hands out is a LinearLayout built below.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(context);
            // Width 0 with weight 1 makes the name take all the width the check box leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            CheckBoxWithAnim checkBox = new CheckBoxWithAnim(context);
            // the row handles the tap, the box only shows the state
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            row.addView(checkBox);
            row.setTag(checkBox);
        }
        ((TextView) row.getChildAt(0)).setText(dayNames.get(position));
        // A mask shorter than the list leaves the remaining days unchecked. For example, mask
        // "101" with seven days checks positions 0 and 2 only. Any character other than '1' counts
        // as unchecked.
        boolean checked = position < chosenDays.length() && chosenDays.charAt(position) == '1';
        ((CheckBoxWithAnim) row.getTag()).a(checked, false);
        return row;
    }
}
