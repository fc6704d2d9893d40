/*
 * Opens PanelMoreActivity for the signed-in plug and renames the device through the SDK while the
 * page is up. The page then goes through stop and restart. The header is read twice, from the
 * activity's row model and from the first adapter item of the ListView, and both must show the new
 * name after resume.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

/** A device's "more" page: its header row shows the device's name, the new one on return from a rename. */
@RunWith(RobolectricTestRunner.class)
public class MorePageJobTest {

    /**
     * Stops the SDK's device channel after the test so it does not run on into the next one.
     */
    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void headerShowsTheNewNameOnReturn() throws Exception {
        JSONObject plug = PanelTestSupport.signedInWithPlug();
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(plug.getLongValue("homeId"), "Flat");
        // The plug's home was made current just above, so the page's first load already runs
        // against that home.
        ActivityController<PanelMoreActivity> more = Robolectric.buildActivity(PanelMoreActivity.class,
                new Intent().putExtra("extra_panel_dev_id", "plug1")).setup();
        // Rows load asynchronously. Renaming before the first load could let that load show the
        // new name already, and the return path would go untested.
        PanelTestSupport.until(() -> !more.get().getRows().isEmpty());
        AtomicReference<String> renamed = new AtomicReference<>();
        TuyaHomeSdk.newDeviceInstance("plug1").renameDevice("Desk plug", new IResultCallback() {
            public void onError(String code, String error) { renamed.set(code); }
            public void onSuccess() { renamed.set("ok"); }
        });
        assertEquals("ok", PanelTestSupport.await(renamed));
        // Stop and restart stand for leaving the page and coming back. The page stayed open during
        // the rename, so the new name has to come from the reload on return.
        more.pause().stop().restart().start().resume();
        PanelTestSupport.until(() -> "Desk plug".equals(((ActionMenuItem) more.get().getRows().get(0)).getDeviceName()));
        // The ListView is taken to be the first child of the content view. Its adapter's item 0 is
        // the header's name string.
        ListView rows = (ListView) ((android.view.ViewGroup) more.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Desk plug", rows.getAdapter().getItem(0));
    }
}
