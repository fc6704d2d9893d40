/*
 * Puts a group into the SDK's local data, then asks the panel caller service for that group by its
 * id as text. The test picks the first item of the dialog that appears and checks that the member
 * page of group 90 is started. The group has to be stored before goPanelWithCheckAndTip runs, and
 * the dialog can only be clicked after that call has shown it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.bluemesh.activity.MeshGroupListActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.GroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A mesh group without devices opened from the home: "Manage devices" (route meshGroupEdit) opens its member page. */
@RunWith(RobolectricTestRunner.class)
public class MeshGroupEditRouteTest {

    @Test
    public void meshGroupWithoutDevicesOpensItsMemberPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupBean group = new GroupBean();
        group.setId(90);
        group.setType(1);
        group.setMeshId("mesh9");
        // The group is stored before the lookup below, which receives only the id string "90".
        TuyaHomeSdk.getDataInstance().putGroup(group);
        ((AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName()))
                .goPanelWithCheckAndTip(activity, null, "90");
        // getLatestAlertDialog returns the most recent AlertDialog shown. Any other dialog shown
        // in between would change which list item gets clicked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeshGroupListActivity.class.getName(), next.getComponent().getClassName());
        // The id goes in as the string "90" and must come out as the long extra 90. The -1 default
        // shows up if the extra is missing or is not a long.
        assertEquals(90L, next.getLongExtra("groupId", -1L));
    }
}
