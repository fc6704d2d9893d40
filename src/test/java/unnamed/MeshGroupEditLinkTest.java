/*
 * Opens a meshGroupEdit scheme link through SchemeRouter. The intent Robolectric records as the
 * next started activity must target the group page and carry the groupId query text as a long
 * extra.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.bluemesh.activity.MeshGroupListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link's group id is text: the "meshGroupEdit" route still opens that group's page. */
@RunWith(RobolectricTestRunner.class)
public class MeshGroupEditLinkTest {
    @Test
    public void linkOpensTheGroupOfItsTextId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // groupId=42 arrives as query text, but the assertion reads it with getLongExtra. A String
        // extra would read back as the -1 default, so the router has to parse it to the long 42.
        SchemeRouter.openScheme(activity, "smartlife://meshGroupEdit?productId=p1&meshId=m1&groupId=42");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeshGroupListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(42L, opened.getLongExtra("groupId", -1L));
    }
}
