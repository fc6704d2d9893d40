/*
 * Backs a weekday picker. chosenDays holds seven '0'/'1' flags; toggleDay flips one of them and
 * animates its check box, and returnResult hands the string back under "extra_choose_day".
 * setChosenDays must run before toggleDay or bindAdapter, since both read the string.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

import java.util.ArrayList;

public class WeekRepeatPresenter extends BasePresenter {
    /**
     * 星期几的枚举
     */
    private static final int[] WEEK_DAY_NAMES = new int[]{
        R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday,
        R.string.thursday, R.string.friday, R.string.saturday
    };

    private Activity activity;

    private String chosenDays;
    private int effectivePeriodType;
    /**
     * Compared with the "extra_type_effective_period" intent value, which defaults to 0 when
     * absent.
     */
    private int defaultValue = 1;
    private ArrayList<Integer> dayList;

    public WeekRepeatPresenter(Activity activity) {
        this.activity = activity;
        effectivePeriodType = this.activity.getIntent().getIntExtra("extra_type_effective_period", 0);
        initDayList();
    }

    private void initDayList() {
        // Sunday first, the order the adapter receives along with chosenDays.
        dayList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dayList.add(WEEK_DAY_NAMES[i]);
        }
    }

    public boolean isDefaultEffectivePeriod() {
        return effectivePeriodType == defaultValue;
    }

    public void setChosenDays(String chosenDays) {
        this.chosenDays = chosenDays;
    }

    public void toggleDay(View v, int position) {
        CheckBoxWithAnim checkBox = (CheckBoxWithAnim) v.getTag();
        checkBox.setClickable(false);
        char c = chosenDays.charAt(position);
        // When the period type equals defaultValue (1), clearing the only selected day is refused
        // with a toast, e.g. "0100000" at position 1 stays unchanged.
        if (effectivePeriodType == defaultValue && c == '1' && countOccurrences(chosenDays, "1") == 1) {
            ToastUtils.showIconToast(activity, activity.getString(R.string.scene_no_repeat_selected), ToastType.ATTENTION);
            return;
        }
        if (c == '1') {
            checkBox.a(false, true);
        } else {
            checkBox.a(true, true);
        }
        // Rebuilds the string around the flipped flag, e.g. "0110000" at position 2 becomes
        // "0100000"; assumes seven characters and a position from 0 to 6.
        String start = chosenDays.substring(0, position);
        String end = position < 7 ? chosenDays.substring(position + 1, 7) : "";
        chosenDays = start + (c == '1' ? '0' : '1') + end;
    }

    public void bindAdapter(WeekDayAdapter adapter) {
        adapter.setData(dayList, chosenDays);
        adapter.notifyDataSetChanged();
    }

    public void returnResult() {
        Intent data = new Intent();
        data.putExtra("extra_choose_day", chosenDays);
        // Sets the result only; finishing the activity is left to the caller.
        activity.setResult(Activity.RESULT_OK, data);
    }

    public static int countOccurrences(String haystack, String needle) {
        int count = 0;
        int index = 0;
        // Counts non-overlapping matches, so "0101000" with "1" gives 2.
        while ((index = haystack.indexOf(needle, index)) != -1) {
            index += needle.length();
            count++;
        }
        return count;
    }
}
