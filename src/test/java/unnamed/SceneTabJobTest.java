/*
 * Builds a home in CloudStandIn, seeds scenes or recommended scenes for it, makes it the current
 * family and hosts the fragment from SceneTabGetter in a bare FragmentActivity. Every check reads
 * all TextView text on the page, joined with '|', and waits until each expected piece appears. The
 * tests cover listing, refetching after a pause and resume, the Search button, filtering while
 * typing, and the "..." button that opens a recommended scene in ManualAddActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.scene.edit.activity.ManualAddActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The shell's "scene" tab lists the current home's tap-to-run scenes and automations from the cloud, and its
 * search finds them by name, typing in its field filters them; a recommended scene's "..." opens it in the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneTabJobTest {

    @Test
    public void sceneTabListsAndSearchesTheHomesScenes() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // The new home's id is read from the "id" field of the JSON that addHome returns.
        long homeId = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        // Two scenes with different condition entity types; both must appear on the tab.
        scene("s1", "Leave home", homeId, 1);
        scene("s2", "Movie", homeId, 99);
        ActivityController<FragmentActivity> controller = openTab(homeId);
        View page = controller.get().findViewById(android.R.id.content);
        // Pieces are bounded by '|', so "|Movie|" only matches a TextView whose whole text is
        // "Movie", not one that merely contains it.
        await(page, "|Movie|", "|Leave home|");
        // a scene made since; the user comes back to the tab and searches
        scene("s3", "Party", homeId, 99);
        // s3 was added after the first load, so the tab must fetch again when resumed to show it.
        controller.pause().resume();
        // The Search button's label followed by one TextView listing the names joined by ", ".
        await(page, "Search|Leave home, Movie, Party|");
        // Lower-case "par" must still find "Party", so the match ignores case.
        search(page, "par");
        await(page, "Search|Party|");
        search(page, "zzz");
        await(page, "Search|No scenes found|");
    }

    @Test
    public void typingFiltersTheListedScenes() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long homeId = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        scene("s1", "Leave home", homeId, 1);
        scene("s2", "Movie", homeId, 99);
        View page = openTab(homeId).get().findViewById(android.R.id.content);
        await(page, "Search|Leave home, Movie|");
        // "mov" keeps only Movie; "e" occurs in both "Leave home" and "Movie", so both come back.
        // Each setText replaces the previous text.
        for (String typed : new String[]{"mov", "e"}) {
            for (View v : page.getTouchables()) {
                if (v instanceof EditText) {
                    ((EditText) v).setText(typed);
                }
            }
            await(page, typed.equals("e") ? "Search|Leave home, Movie|" : "Search|Movie|");
        }
    }

    @Test
    public void recommendedScenesButtonOpensItInTheEditor() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long homeId = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        CloudStandIn.state().put("sceneRecommends", "r1", new JSONObject().fluentPut("id", "r1").fluentPut("homeId", homeId)
                .fluentPut("name", "All off").fluentPut("actions", new JSONArray()));
        ActivityController<FragmentActivity> controller = openTab(homeId);
        View page = controller.get().findViewById(android.R.id.content);
        // The recommendation's name must be followed directly, in traversal order, by its "..."
        // TextView.
        await(page, "|All off|...|");
        for (View v : page.getTouchables()) {
            if (v instanceof TextView && "...".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        Intent edit = null;
        // getNextStartedActivity stays null until the click's work has run on the main looper, so
        // the loop drains it up to 500 times.
        for (int i = 0; i < 500 && edit == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            edit = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertEquals(ManualAddActivity.class.getName(), edit.getComponent().getClassName());
        ManualAddActivity editor = Robolectric.buildActivity(ManualAddActivity.class, edit).setup().get();
        await(editor.findViewById(android.R.id.content), "|All off|");
    }

    /**
     * The family is switched first so the fragment starts with this home current; commitNow adds
     * the fragment at once, so its views exist when this returns.
     */
    private static ActivityController<FragmentActivity> openTab(long homeId) {
        ((AbsFamilyService) AppServices.getService(AbsFamilyService.class.getName())).shiftCurrentFamily(homeId, "Home");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SceneTabGetter().getFragment()).commitNow();
        return controller;
    }

    /**
     * Fills every EditText with the text, then clicks every Button labelled exactly "Search".
     */
    private static void search(View page, String text) {
        for (View v : page.getTouchables()) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
            }
        }
        for (View v : page.getTouchables()) {
            if (v instanceof Button && "Search".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
    }

    /**
     * shown starts empty, so the loop always runs at least once; on timeout the last dump becomes
     * the failure message.
     */
    private static void await(View page, String... parts) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 500 && !containsAll(shown, parts); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            shown = texts(page, new StringBuilder()).toString();
        }
        assertTrue(shown, containsAll(shown, parts));
    }

    private static boolean containsAll(String shown, String... parts) {
        for (String part : parts) {
            if (!shown.contains(part)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each scene is enabled and has one condition on entity dev1 of the given type.
     */
    private static void scene(String id, String name, long homeId, int conditionType) {
        JSONArray conditions = new JSONArray();
        conditions.add(new JSONObject().fluentPut("entityType", conditionType).fluentPut("entityId", "dev1"));
        CloudStandIn.state().put("scenes", id, new JSONObject().fluentPut("id", id).fluentPut("name", name)
                .fluentPut("homeId", homeId).fluentPut("conditions", conditions).fluentPut("enabled", true));
    }

    /**
     * Depth-first; every TextView, Buttons and EditTexts included and hidden ones too, adds its
     * text followed by '|'. A Search button then a "Movie" label gives "Search|Movie|".
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
