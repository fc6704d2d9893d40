/*
 * Drives SmartAddActivity on a scene that has one condition and no actions, then hands it a chosen
 * scene through ChooseSmartPresenter.confirmSelection and expects the editor window to show a row
 * reading Run"Movie". It then clicks Save while no name is set and expects a dialog offering
 * "Rename". The two helpers walk the view tree. click finds a TextView by exact text and clicks
 * its nearest clickable ancestor, and texts gathers the visible text one line per view for
 * assertions and failure messages.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.activity.SmartAddActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The new-scene editor: an action chosen on its page shows as a row at once (a scene to run as
 * its description), and saving without a name asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneEditorRowsJobTest {

    @Test
    public void actionRowShowsAndEmptyNameAsks() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        SmartSceneBean editing = new SmartSceneBean();
        SceneCondition manual = new SceneCondition();
        manual.setEntityType(99);
        editing.setConditions(new ArrayList<>(Collections.singletonList(manual)));
        editing.setActions(new ArrayList<>());
        // The editor takes its scene from SceneDataModelManager, so the slot is filled before the
        // activity is built.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        HomeFamilyTestSupport.startImages();
        Activity editor = Robolectric.buildActivity(SmartAddActivity.class).setup().get();

        SceneBean movie = new SceneBean();
        movie.setId("m1");
        movie.setName("Movie");
        ChooseSmartPresenter choose = new ChooseSmartPresenter(editor, () -> { });
        choose.confirmSelection(Collections.singletonList(new SmartSceneBean(movie)), true, 2);
        // Runs the posted row update before the window's text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The full text dump is the failure message, so a miss shows what was on screen; the
        // expected text has no space between Run and the quoted name.
        assertTrue(texts(editor.getWindow().getDecorView()), texts(editor.getWindow().getDecorView()).contains("Run\"Movie\""));

        click(editor.getWindow().getDecorView(), "Save");
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog is the most recently created dialog; it must exist and still be showing.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Rename"));
    }

    /**
     * Depth-first search. At the first TextView whose text matches exactly, it climbs to the
     * nearest clickable ancestor, since a label inside a clickable layout is often not clickable
     * itself, and clicks it. A false result, when no listener ran, lets the search go on through
     * the remaining siblings.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        // The instanceof guard gives non-group views zero iterations, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only TextViews that are shown, meaning they and all ancestors are visible and attached,
     * contribute. Buttons are TextViews, so their labels count too; each text is followed by a
     * newline.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
