/*
 * Opens an activity with effective-period extra 1 and starts with only day 5 chosen. Days are
 * toggled through WeekRepeatPresenter against a WeekDayAdapter's row views, whose tags hold the
 * check boxes. Removing the last chosen day is refused with a toast. Once another day is added it
 * can be removed, and returnResult hands back the new mask.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeekRepeatPresenterTest {

    @Test
    public void lastRepeatDayCannotBeRemovedWhenPeriodIsDefault() {
        Intent intent = new Intent().putExtra("extra_type_effective_period", 1);
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        WeekRepeatPresenter presenter = new WeekRepeatPresenter(activity);
        // Seven flags, one per row position; only position 5 is set here.
        presenter.setChosenDays("0000010");
        WeekDayAdapter adapter = new WeekDayAdapter(activity);
        presenter.bindAdapter(adapter);
        ListView list = new ListView(activity);
        View friday = adapter.getView(5, null, list);
        assertEquals(true, ((CheckBoxWithAnim) friday.getTag()).isChecked());

        presenter.toggleDay(friday, 5);
        assertEquals(activity.getString(R.string.scene_no_repeat_selected), ((android.widget.TextView) ShadowToast.getLatestToast()
                .getView().findViewById(ToastResourceIds.ToastIds.tv_tip)).getText().toString());
        assertEquals(true, ((CheckBoxWithAnim) friday.getTag()).isChecked());

        // Day 1 is added first so that removing day 5 afterwards is allowed, leaving 0100000.
        presenter.toggleDay(adapter.getView(1, null, list), 1);
        presenter.toggleDay(friday, 5);
        presenter.returnResult();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0100000", shadowOf(activity).getResultIntent().getStringExtra("extra_choose_day"));
    }
}
