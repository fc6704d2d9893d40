/*
 * Checks the menu that a click on an automation row opens. The same bean is shown enabled and then
 * disabled. For each state it clicks the row through SceneClickExecuteManager, idles once, and
 * reads the visible texts of the latest dialog to find the labels Edit then Disable, or Edit then
 * Enable.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneClickExecuteManager;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The automation row's menu: "Edit" and "Disable" for an enabled automation, "Enable" for a disabled one. */
@RunWith(RobolectricTestRunner.class)
public class AutomationMenuJobTest {

    @Test
    public void menuOffersEnableOrDisable() throws Exception {
        CloudStandIn.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        SmartSceneBean auto = new SmartSceneBean();
        auto.setId("a1");
        auto.setName("Auto off");
        for (boolean enabled : new boolean[]{true, false}) {
            auto.setEnabled(enabled);
            // The same activity is reused for both states, so each check reads the newest dialog
            // only.
            SceneClickExecuteManager.getInstance().onItemClick(page, auto, 16, false, 0);
            HomeFamilyTestSupport.idle();
            // The builder starts with "|" and texts adds "|" after each label, so contains()
            // matches whole labels in sequence rather than parts of longer text.
            String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder("|")).toString();
            assertTrue(shown, shown.contains(enabled ? "|Edit|Disable|" : "|Edit|Enable|"));
        }
    }

    /**
     * Walks the view tree depth first, appending the text of every shown, non-empty TextView in
     * child order.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
