/*
 * Each test reaches the device info page as a user would: a plug is set up for a signed-in user
 * and its home made current, the device panel is opened so the "more" page intent can be captured,
 * the "more" page's first row is clicked, and the intent it starts builds DevBaseInfoActivity.
 * Renaming goes through the page's own list and AlertDialog. The other tests build a second
 * DevBaseInfoPresenter on that same page and call it directly. Results are read back from the
 * device record in CloudStandIn's state, and the device channel is stopped after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A device's info page, opened from its panel's "more" page header: renaming through the page's
 * dialog (an empty name is refused), and its picture uploaded then reset to the product's icon,
 * all kept by the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class DevBaseInfoPresenterTest {

    private DevBaseInfoActivity page;

    @Before
    public void setUp() throws Exception {
        JSONObject plug = PanelTestSupport.signedInWithPlug();
        // The product record holds the icon that resetDefaultIcon must restore at the end of the
        // picture test.
        CloudStandIn.state().put("products", "p1", new JSONObject().fluentPut("name", "Plug").fluentPut("icon", "https://example.com/p1.png"));
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(plug.getLongValue("homeId"), "Flat");
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        DevicePanelPresenter panelPresenter = new DevicePanelPresenter(panel, "plug1");
        // The panel presenter is only needed to start the "more" page; it is destroyed at once,
        // and the intent is taken from the panel activity.
        panelPresenter.openDevicePanel();
        panelPresenter.onDestroy();
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        // The "more" rows fill asynchronously; waits until there is at least one before clicking.
        PanelTestSupport.until(() -> !more.getRows().isEmpty());
        // The list is the first child of the page's content view.
        ListView rows = (ListView) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        rows.performItemClick(null, 0, 0);
        Intent intent = shadowOf(more).getNextStartedActivity();
        page = Robolectric.buildActivity(DevBaseInfoActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after every test, so a channel opened during setUp does not carry into the next
        // test.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void renameFromTheInfoPage() throws Exception {
        ListView rows = (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Finds the row showing the current name, "Plug"; if more than one matches, the last one
        // wins.
        int found = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (String.valueOf(rows.getItemAtPosition(i)).endsWith(": Plug")) found = i;
        }
        final int nameRow = found;
        // The row index is kept in a final copy so the wait below can read the same row again.
        rows.performItemClick(null, nameRow, nameRow);
        // The dialog's view is the EditText itself, and the name is typed into it before
        // confirming.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Desk plug");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits for the local device cache, then checks the cloud record, the refreshed row and
        // the page title.
        PanelTestSupport.until(() -> "Desk plug".equals(TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").getName()));
        assertEquals("Desk plug", CloudStandIn.state().get("devices", "plug1").getString("name"));
        PanelTestSupport.until(() -> String.valueOf(rows.getItemAtPosition(nameRow)).endsWith(": Desk plug"));
        assertTrue(String.valueOf(rows.getItemAtPosition(nameRow)).endsWith(": Desk plug"));
        assertEquals("Desk plug", page.getTitle().toString());
    }

    @Test
    public void emptyNameIsRejectedAndTheDialogStaysOpen() throws Exception {
        // A second presenter on the same page and intent, with the page itself as the view.
        DevBaseInfoPresenter presenter = new DevBaseInfoPresenter(page, page.getIntent(), page);
        presenter.showRenameDevDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("");
        // With empty text, confirming must show the device_name_is_null toast, leave the dialog
        // open and keep the cloud name as "Plug".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast may come later, so the test waits for it before checking.
        PanelTestSupport.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.device_name_is_null), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("Plug", CloudStandIn.state().get("devices", "plug1").getString("name"));
    }

    @Test
    public void pictureUploadedThenResetToTheProductIcon() throws Exception {
        DevBaseInfoPresenter presenter = new DevBaseInfoPresenter(page, page.getIntent(), page);
        // An 8×8 bitmap is enough; its pixels are not checked.
        presenter.uploadDevImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // After upload, the cloud record's customIcon flag is set and its icon URL contains
        // "/media/devIcon/".
        PanelTestSupport.until(() -> CloudStandIn.state().get("devices", "plug1").getBooleanValue("customIcon"));
        assertTrue(CloudStandIn.state().get("devices", "plug1").getString("iconUrl").contains("/media/devIcon/"));

        // Reset must clear customIcon and restore the product's icon URL.
        presenter.resetDefaultIcon();
        PanelTestSupport.until(() -> !CloudStandIn.state().get("devices", "plug1").getBooleanValue("customIcon"));
        assertEquals("https://example.com/p1.png", CloudStandIn.state().get("devices", "plug1").getString("iconUrl"));
    }
}
