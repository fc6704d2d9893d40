package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With the app started (its Application registers the click tracker), a tapped dialog button is
 * uploaded to the usage statistics as a click event with the button's text.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewTrackerTest {

    @Test
    public void dialogButtonTapIsReportedAsAClick() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = (AlertDialog) FamilyDialogUtils.a(page, "Notice", "Saved", () -> { });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JSONObject click = null;
        // Runs up to 500 rounds, because the upload is asynchronous; each round scans every stored
        // event for eventID event.click and then idles.
        for (int i = 0; i < 500 && click == null; i++) {
            for (JSONObject e : CloudStandIn.state().table("statEvents").values()) {
                if ("event.click".equals(e.getString("eventID"))) click = e;
            }
            HomeFamilyTestSupport.idle();
        }
        assertNotNull(click);
        // The positive button's text is the platform OK string, so the uploaded title attribute
        // must equal it.
        assertEquals(page.getString(android.R.string.ok), click.getJSONObject("attributes").getString("title"));
    }
}
