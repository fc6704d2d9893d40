/*
 * Builds a dialog from a title part and a list body through DialogBuilderHelper's builder, then
 * taps a row of its RecyclerView. The listener's onConfirm stores the row's data and returns true.
 * The test expects data 1 for the second row, and a dismissed dialog afterward.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** A dialog composed of a title and a list body: the tapped row is reported and the dialog closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogBuilderHelperTest {

    @Test
    public void composedListDialogReportsTheTappedRowAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<Object> picked = new AtomicReference<>();
        // createDialog shows the dialog at once, as the assertion below checks without any
        // separate show call.
        DialogView dialog = DialogBuilderHelper.Builder.builder()
                .setTitleContent(new TitleOnly(activity, "Repeat", true))
                .setBodyContent(new ListDialogContent2(activity, new String[]{"Once", "Daily"}, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object data) {
                        picked.set(data);
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object data) {
                        return true;
                    }
                }))
                .build().createDialog(activity);
        assertTrue(dialog.isShowing());
        // Runs the work posted to the main looper so the dialog's content is in place before the
        // list is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = dialog.findViewById(Res.Id.rv_text);
        // The list is measured and laid out by hand at 600 wide and at most 1200 high, which
        // creates its row view holders; before layout, findViewHolderForAdapterPosition returns
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 600, rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The reported data is the row's position, 1, not its text.
        assertEquals(1, picked.get());
        assertFalse(dialog.isShowing());
    }
}
