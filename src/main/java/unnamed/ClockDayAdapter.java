/*
 * Lists day strings in a ListView, one row per string, each with a choose icon and a divider. A
 * fresh row is inflated on every getView call. The icon depends only on the checkedValue given to
 * the constructor or setDays, so all rows show the same state.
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

public class ClockDayAdapter extends BaseAdapter {

    private ArrayList<String> days = new ArrayList<String>();
    private final LayoutInflater inflater;

    private int checkedValue;


    @Override
    public Object getItem(int i) {
        return getDay(i);
    }

    /**
     * Replaces the list and the check value but does not call notifyDataSetChanged, so a list
     * already on screen changes only when the caller refreshes it.
     */
    public void setDays(ArrayList<String> days, int checkedValue) {
        this.days = days;
        this.checkedValue = checkedValue;
    }

    public ClockDayAdapter(Activity context, int checkedValue) {
        this.inflater = LayoutInflater.from(context);
        this.checkedValue = checkedValue;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    public String getDay(int position) {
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
        weekDayString.setText(days.get(position));

        final ImageView chooseIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
        convertView.setTag(chooseIcon);

        // Any value other than 49, including zero, gives every row the unselected icon.
        if (checkedValue == 49) {
            chooseIcon.setImageResource(R.drawable.alarm_selected);
        } else {
            chooseIcon.setImageResource(R.drawable.alarm_un_selected);
        }

        // The last row hides its long divider line.
        if (position == getCount() - 1) {
            convertView.findViewById(R.id.line_long).setVisibility(View.GONE);
        }

        return convertView;
    }
}
