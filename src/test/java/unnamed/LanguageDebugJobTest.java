package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.com.personal_setting.activity.SettingActivity;
import com.tuya.smart.multilingual.activity.LanguageDebugActivity;
import com.tuya.smart.multilingual.activity.LanguageTermsActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A developer's settings row opens language debug: the bucket's strings are fetched, replace the app's texts and are listed by language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageDebugJobTest {

    @Test
    public void developersSettingsRowFetchesAndListsTheBucketsStrings() throws Exception {
        // Cleared in finally so the flag never leaks into other tests, even if sign-in throws.
        System.setProperty("tuya.cloud.developers", "true");
        try {
            PanelTestSupport.signedInWithPlug();
        } finally {
            System.clearProperty("tuya.cloud.developers");
        }
        // One key per language file; the terms list later waits for exactly two entries, one per
        // file.
        CloudStandIn.state().put("languageBuckets", "app_debug", new JSONObject().fluentPut("files", new JSONObject()
                .fluentPut("fr_FR", new JSONObject().fluentPut("home_title", "Maison"))
                .fluentPut("en", new JSONObject().fluentPut("terminate_account", "Close account"))));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Finds the row by tag, not position, so changes to the menu order don't break the click.
        int row = settings.getRows().indexOf(settings.getRows().stream().filter(r -> "language".equals(r.getTag())).findFirst().get());
        ((ListView) shadowOf(settings).getContentView()).performItemClick(null, row, row);
        LanguageDebugActivity page = Robolectric.buildActivity(LanguageDebugActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The page's actions are reached by child index 0, 1 and 2; reordering its views would
        // change which action each click fires.
        ViewGroup buttons = (ViewGroup) shadowOf(page).getContentView();
        buttons.getChildAt(0).performClick();
        buttons.getChildAt(1).performClick();
        // Downloading happens off the test thread, so the test waits on the toast text instead of
        // asserting at once.
        PanelTestSupport.until(() -> "Strings downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // the app's restart a second later (a new process: the start command's) would end this JVM
        ((android.os.Handler) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(page, "presenter"), "mHandler")).removeMessages(6008);
        // debug strings on: the app's texts (e.g. account security's rows) are the downloaded ones
        assertEquals("Close account", page.getApplication().getString(com.tuya.smart.R.string.terminate_account));
        buttons.getChildAt(2).performClick();
        Intent route = shadowOf(page).getNextStartedActivity();
        RecyclerView list = (RecyclerView) shadowOf(Robolectric.buildActivity(LanguageTermsActivity.class, route).setup().get()).getContentView();
        // Waits for the adapter to load both language files before laying the list out.
        PanelTestSupport.until(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out at a fixed 800 by 1600 makes the RecyclerView create child
        // views; without this getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        assertEquals("Français", ((TextView) list.getChildAt(1).findViewById(R.id.menu_list_title)).getText().toString());
        // The repository lives in a singleton, so clearing it keeps the downloaded strings out of
        // later tests in the same JVM.
        LanguageDebugManager.getInstance().mRepository.clear();
    }
}
