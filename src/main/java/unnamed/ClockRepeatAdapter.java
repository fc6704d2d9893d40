/*
 * Lists days as rows in a ListView, each with a choose icon whose state comes from the character
 * of selectionMask at the row's position. The days are int values passed to TextView.setText(int),
 * which reads them as string resource IDs, so each entry must be a valid resource ID.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ClockRepeatAdapter extends BaseAdapter {

    private ArrayList<Integer> days = new ArrayList<Integer>();
    private final LayoutInflater inflater;

    private String selectionMask;


    @Override
    public Object getItem(int i) {
        return getDay(i);
    }

    /**
     * As with the constructor, the list and the mask are swapped without notifying the ListView.
     */
    public void setDays(ArrayList<Integer> days, String selectionMask) {
        this.days = days;
        this.selectionMask = selectionMask;
    }

    public ClockRepeatAdapter(Activity context, String selectionMask) {
        this.inflater = LayoutInflater.from(context);
        this.selectionMask = selectionMask;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    public Integer getDay(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.panel_list_choose_clock_day, parent, false);

        TextView weekDayString = (TextView) convertView.findViewById(R.id.tv_weekday);
        weekDayString.setText(days.get(position).intValue());

        final ImageView chooseIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
        convertView.setTag(chooseIcon);

        // The mask must be non-null and at least as long as the day list. For example, mask
        // "0100000" marks only the second row as selected, and any character other than '1' counts
        // as unselected.
        if (selectionMask.charAt(position) == '1') {
            chooseIcon.setImageResource(R.drawable.alarm_selected);
        } else {
            chooseIcon.setImageResource(R.drawable.panel_shape_checked_false);
        }
        return convertView;
    }
}
