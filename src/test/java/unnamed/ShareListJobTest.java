/*
 * Robolectric job test that fills the cloud state with a second account, a device shared from that
 * account's home to the signed-in user, and a share going the other way. It then clicks the home
 * screen's share icon, follows the started intent into the share lists, and checks that both pages
 * show the other account. It also checks that the received entry opens a detail page listing the
 * shared device. The cloud, the SDK and the launcher agent are started before any activity is
 * built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sharedevice.ui.ShareListActivity;
import com.tuya.smart.sharedevice.ui.UserShareDetailActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A home with a device shared with the user shows the share tip, which opens the sent and received share lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareListJobTest {

    @After
    public void tearDown() {
        // Stops the device channel the SDK opened during the test, so the next test does not start
        // with it running.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void shareTipOpensTheListsAndAPersonsDevices() throws Exception {
        CloudStandIn.start();
        // Reset right after start, so users, homes and shares left by an earlier test do not show
        // up in these lists.
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages();
        // The other account, its home and the device in that home go into the cloud state before
        // the test user signs in.
        CloudStandIn.state().addUser("bob@example.com", "secret", "44");
        long bobs = CloudStandIn.state().addHome("Bob's", 0, 0, "").getLongValue("homeId");
        CloudStandIn.state().addDevice(bobs, "plug2", "Plug 2", "p1", null);
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        // Added after sign-in; this is the home the home screen is switched to below.
        long homeId = CloudStandIn.state().addHome("Flat", 0, 0, "").getLongValue("homeId");
        // Share 1 is received: it carries plug2 from the other account to the signed-in user, and
        // it is the row the detail page later lists.
        CloudStandIn.state().put("shares", 1, new JSONObject().fluentPut("relationId", 1).fluentPut("homeId", bobs)
                .fluentPut("from", "bob@example.com").fluentPut("to", "ann@example.com").fluentPut("devIds", new JSONArray().fluentAdd("plug2")));
        // Share 2 is sent, from the signed-in user's home with no devices; it still gives the sent
        // list its one entry.
        CloudStandIn.state().put("shares", 2, new JSONObject().fluentPut("relationId", 2).fluentPut("homeId", homeId)
                .fluentPut("from", "ann@example.com").fluentPut("to", "bob@example.com").fluentPut("devIds", new JSONArray()));
        // The family service must be registered before it is looked up, and the current family
        // set, before HomeActivity is built.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The share icon is not there right after setup, so the test waits for it before clicking.
        PanelTestSupport.until(() -> home.findViewById(HomeResources.id.iv_share) != null);
        home.findViewById(HomeResources.id.iv_share).performClick();

        // The activity is built from the intent the click started, so it gets whatever extras the
        // home screen put in.
        Intent request = Shadows.shadowOf(home).getNextStartedActivity();
        ShareListActivity lists = Robolectric.buildActivity(ShareListActivity.class, request).setup().get();
        View root = Shadows.shadowOf(lists).getContentView();
        // The received list is the pager's child 1 itself; the sent list is child 1 inside the
        // pager's child 0, as the next cast shows.
        ListView received = (ListView) ((androidx.viewpager.widget.ViewPager) root.findViewById(ShareResources3.id.viewpager)).getChildAt(1);
        // The lists fill after the cloud answers, so each count is waited for before the row is
        // read.
        PanelTestSupport.until(() -> received.getCount() == 1);
        assertEquals("bob@example.com", received.getItemAtPosition(0));
        ListView sent = (ListView) ((android.view.ViewGroup) ((androidx.viewpager.widget.ViewPager) root.findViewById(ShareResources3.id.viewpager)).getChildAt(0)).getChildAt(1);
        PanelTestSupport.until(() -> sent.getCount() == 1);
        assertEquals("bob@example.com", sent.getItemAtPosition(0));
        // Clicking the received row starts the detail page, and that intent is rebuilt just as the
        // share list's was.
        received.performItemClick(null, 0, 0);
        UserShareDetailActivity detail = Robolectric.buildActivity(UserShareDetailActivity.class,
                Shadows.shadowOf(lists).getNextStartedActivity()).setup().get();
        PanelTestSupport.until(() -> detail.getListView().getCount() == 1);
        // The single row is the name plug2 was added with.
        assertEquals("Plug 2", detail.getListView().getItemAtPosition(0));
    }
}
