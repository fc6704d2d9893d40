package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChooseDayPresenterTest {

    @Test
    public void tapsFlipDaysOfTheMaskAndReturnIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseDayPresenter presenter = new ChooseDayPresenter(activity);
        presenter.setValue("0100001");
        View row = new View(activity);
        row.setTag(new ImageView(activity));

        presenter.onItemClick(row, 1);
        presenter.onItemClick(row, 3);
        presenter.onItemClick(row, 6);
        presenter.finishWithResult();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0001000", shadowOf(activity).getResultIntent().getStringExtra("extra_choose_day"));
        assertEquals(true, activity.isFinishing());
    }
}
