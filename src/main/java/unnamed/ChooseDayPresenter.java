/*
 * Backs the repeat-day picker: it holds a seven-character mask of '0' and '1', Sunday first, flips
 * one day per click, and returns the mask as "extra_choose_day" when finished. setValue must come
 * before the adapter is bound or any item is clicked, since the mask starts as null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;

public class ChooseDayPresenter extends ChooseItemPresenter {

    /**
     * This order fixes the mask index: 0 is Sunday and 6 is Saturday.
     */
    private static final int[] weekDayNames =
            new int[]{
                    R.string.sunday,
                    R.string.monday,
                    R.string.tuesday,
                    R.string.wednesday,
                    R.string.thursday,
                    R.string.friday,
                    R.string.saturday
            };
    private ArrayList<Integer> weekDayLabels;
    private String dayMask;
    private Activity activity;

    public ChooseDayPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
        initWeekDayLabels();
    }

    private void initWeekDayLabels() {
        weekDayLabels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weekDayLabels.add(weekDayNames[i]);
        }
    }

    @Override
    public void setValue(String dayMask) {
        this.dayMask = dayMask;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's tag must be its check ImageView; the icon is switched to the opposite state
        // before the mask changes.
        ImageView imageView = (ImageView) view.getTag();
        char zeroOrOne = dayMask.charAt(position);
        if (zeroOrOne == '1') {
            imageView.setImageResource(R.drawable.alarm_un_selected);
        } else {
            imageView.setImageResource(R.drawable.alarm_selected);
        }

        // flip the clicked day in the seven-character mask
        String headText = dayMask.substring(0, position);
        // Assumes a mask of at least seven characters, e.g. "0100000" clicked at position 1
        // becomes "0000000".
        String tail = "";
        if (position < 7) {
            tail = dayMask.substring(position + 1, 7);
        }
        dayMask = headText + (zeroOrOne == '1' ? '0' : '1') + tail;
    }

    @Override
    public void finishWithResult() {
        L.d("ChooseDayPresenter", "option");
        Intent intent = new Intent();
        intent.putExtra("extra_choose_day", dayMask);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void bindOptionAdapter(ClockRepeatAdapter adapter) {
        adapter.setDays(weekDayLabels, dayMask);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {

    }
}
