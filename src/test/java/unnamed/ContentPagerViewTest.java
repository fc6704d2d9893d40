/*
 * Builds a ContentPagerView with a switch page and a single-choice page, wraps it in a dialog
 * through DialogBuilderHelper, and measures and lays out the dialog's window by hand so the view
 * pager gets a size. Pages are reached through pager.pageCache, and a tap on each must reach the
 * ConfirmReturnListener with that page's index and value. getData reflects the tapped switch and
 * then follows updateContent on the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A paged dialog: the factory builds a switch page and a choice page; taps report page index and value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentPagerViewTest {

    /**
     * Pairs a content type with its bean; the type tells the pager which kind of page to build for
     * that bean.
     */
    private static ContentViewPagerBean page(ContentTypeEnum type, AbsContentTypeViewBean bean) {
        ContentViewPagerBean page = new ContentViewPagerBean();
        page.setContentType(type);
        page.setContentTypeViewBean(bean);
        return page;
    }

    @Test
    public void pagesReportTheirTapsToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentTypeSwitchBean power = new ContentTypeSwitchBean();
        ContentTypeSingleChooseBean mode = new ContentTypeSingleChooseBean();
        mode.setItems(new String[]{"Low", "High"});
        final List<String> calls = new ArrayList<>();
        // Each callback records its kind, the page position and the value, so one list comparison
        // checks both routing and order.
        FamilyDialogUtils.ConfirmReturnListener listener = new FamilyDialogUtils.ConfirmReturnListener() {
            public void onSwitchToggled(int position, Object data) { calls.add("toggled" + position + "=" + data); }
            public void onValueChosen(int position, Object data) { calls.add("chosen" + position + "=" + data); }
            public void onCountdownStarted(int position, Object data) { calls.add("started" + position + "=" + data); }
        };
        // The false and null arguments are passed as they stand.
        ContentPagerView pager = new ContentPagerView(activity, Arrays.asList(
                page(ContentTypeEnum.TYPE_SWITCH, power), page(ContentTypeEnum.TYPE_SINGLECHOOSE, mode)),
                false, listener, null);
        DialogView dialog = DialogBuilderHelper.Builder.builder().setBodyContent(pager).build().createDialog(activity);
        View root = dialog.getWindow().getDecorView();
        // 1000 px wide exactly and at most 1800 high, then laid out at the measured height; idling
        // the looper afterwards runs posted work, after which two pages must be present.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1000, root.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getViewPager().getChildCount());

        pager.pageCache.get(0).view.findViewById(R.id.ll_switch).performClick();
        // The choice rows sit in a RecyclerView that needs its own measure and layout before any
        // view holder exists at a position.
        RecyclerView rows = pager.pageCache.get(1).view.findViewById(Res.Id.rv_text);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());
        // Taps row 1 ("High"); the listener is expected to get the index 1, not the text.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(Res.Id.rl).performClick();

        // The new switch bean toggles to true on page 0, and the choice gives index 1 on page 1,
        // in that order; no countdown call is made.
        assertEquals(Arrays.asList("toggled0=true", "chosen1=1"), calls);
        assertEquals(true, pager.getData());
        // Setting page 0 to false through the dialog must also change what getData returns.
        dialog.updateContent(0, false, null);
        assertEquals(false, pager.getData());
        // Neither the taps nor the update close the dialog.
        assertTrue(dialog.isShowing());
    }
}
