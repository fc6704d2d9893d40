/*
 * Opens AlarmOptionActivity in choose-day mode with a seven-character day mask, and checks that
 * tapping days flips them and that back returns the new mask. Mask position 1 is Monday.
 * chosenMarks counts the views in a row marked "Chosen" by text or content description. Tapping
 * positions 1, 3 and 6 and then pressing back must finish with RESULT_OK and the flipped mask
 * under extra_choose_day.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.panel.alarm.activity.AlarmOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChooseDayPresenterTest {

    @Test
    public void alarmOptionScreenFlipsTappedDaysAndReturnsMask() {
        // Mask "0100001" starts with positions 1 and 6 chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmOptionActivity.class)
                .putExtra("mode", "mode_choose_day")
                .putExtra("extra_choose_day_mode", "0100001");
        AlarmOptionActivity activity = Robolectric.buildActivity(AlarmOptionActivity.class, intent).setup().get();
        // The list is the content view's first child, and adapter index i stands for mask position
        // i.
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(7, list.getAdapter().getCount());
        // A fresh row view from the adapter, not the list's own child, is read for its label and
        // mark.
        View monday = list.getAdapter().getView(1, null, list);
        assertEquals("Monday", ((TextView) monday.findViewById(R.id.tv_weekday)).getText().toString());
        // a chosen day is marked once, by its mark
        assertEquals(1, chosenMarks(monday));

        // Flipping 1, 3 and 6 on "0100001" turns 1 and 6 off and 3 on, giving "0001000".
        for (int position : new int[]{1, 3, 6}) {
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
        // Back is what hands the mask to the caller; no save button is pressed.
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0001000", shadowOf(activity).getResultIntent().getStringExtra("extra_choose_day"));
        assertEquals(true, activity.isFinishing());
    }

    /**
     * Walks the whole view tree and counts every view whose content description or TextView text
     * is "Chosen". A row marked twice would count 2, so the single-mark check above catches
     * doubles.
     */
    private static int chosenMarks(View view) {
        int marks = "Chosen".equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && "Chosen".equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            marks += chosenMarks(((android.view.ViewGroup) view).getChildAt(i));
        }
        return marks;
    }
}
