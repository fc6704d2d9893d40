/*
 * Tests sharing a home's devices with a second account against CloudStandIn. setUp creates the
 * receiving user, signs in the sharer and adds a home holding two devices. ShareModel answers
 * through a SafeHandler whose messages are copied into replies, and reply polls that list by
 * message what while idling the looper. Presenters are driven with recording views from
 * HomeFamilyTestSupport, and their calls are read with awaitCall. Results are checked in the
 * shares table and in the receiver's home detail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sharedevice.bean.SharedDevicesInfoBean;
import com.tuya.smart.sharedevice.view.ISelectDevsToShareView;
import com.tuya.smart.sharedevice.view.ISelectShareDevsDetailsView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sharing a home's devices with another account, adding to the share, and the shares lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareJobsTest {
    /**
     * Copy-on-write because the handler adds while reply iterates. Message.obtain(msg) keeps a
     * copy, since the handler's own message is recycled after dispatch.
     */
    private final List<Message> replies = new CopyOnWriteArrayList<>();
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // The receiving account exists before sign-in so that shares can name it; only
        // sharedDeviceReachesTheReceiversHome signs in as it.
        CloudStandIn.state().addUser("bob@example.com", "pw", "44");
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", 0, 0, "Leeds").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "lamp", "Lamp", "p1", null);
        CloudStandIn.state().addDevice(homeId, "plug", "Plug", "p2", null);
    }

    /**
     * Scans replies for the first message with the given what, idling between passes up to 500
     * times. It returns null on timeout, so a caller that reads obj then fails with a
     * NullPointerException.
     */
    private Message reply(int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Message m : replies) {
                if (m.what == what) return m;
            }
            HomeFamilyTestSupport.idle();
        }
        return null;
    }

    /**
     * A bare activity whose only role is to carry the intent extras the presenters read.
     */
    private Activity screen(Intent intent) {
        return Robolectric.buildActivity(Activity.class, intent).setup().get();
    }

    @Test
    public void shareWithAnAccountThenAddDevicesAndList() throws Exception {
        ShareModel model = new ShareModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> replies.add(Message.obtain(msg))));
        model.addShare(homeId, "44", "bob@example.com", new ArrayList<>(Arrays.asList("lamp")), false);
        // The member id in the reply with what 41 is the relation id that the next two screens
        // take as an extra.
        long relationId = ((SharedUserInfoBean) ((Result) reply(41).obj).getObj()).getMemeberId();

        Activity select = screen(new Intent().putExtra("intent action userId", relationId));
        // Adds the plug to the existing share; the loop after it waits up to 500 idles for the
        // presenter to finish the activity.
        new SelectDevsToSharePresenter(select, view(ISelectDevsToShareView.class, calls()))
                .shareToMember(new ArrayList<>(Arrays.asList("plug")));
        for (int i = 0; i < 500 && !select.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(select.isFinishing());

        // A fresh call list is made for this view, so awaitCall sees only the details presenter's
        // calls.
        List<HomeFamilyTestSupport.Call> calls = calls();
        Activity sent = screen(new Intent().putExtra("intent_share_relation_id", relationId));
        new ShareDevicesPresenter(sent, view(ISelectShareDevsDetailsView.class, calls)).loadShareInfo();
        List<?> devices = (List<?>) awaitCall(calls, "showDevices", List.class).args[0];
        // The lamp from the first share and the added plug are both listed, with the plug second.
        assertEquals(2, devices.size());
        assertEquals("Plug", ((SharedDevicesInfoBean) devices.get(1)).getName());
        assertEquals("bob@example.com", awaitCall(calls, "showName", String.class).args[0]);
    }

    @Test
    public void unknownAccountIsNotShared() throws Exception {
        ShareModel model = new ShareModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> replies.add(Message.obtain(msg))));
        model.addShare(homeId, "44", "nobody@example.com", new ArrayList<>(Arrays.asList("lamp")), false);
        // The reply with what -30 carries USER_NOT_EXISTS, and the shares table stays empty.
        assertEquals("USER_NOT_EXISTS", ((Result) reply(-30).obj).getErrorCode());
        assertTrue(CloudStandIn.state().table("shares").isEmpty());
    }

    /** A batch share that failed for a wrong account leaves nothing behind for the next one. */
    @Test
    public void batchShareAfterAFailedOneSharesOnlyItsOwnDevices() throws Exception {
        ShareModel model = new ShareModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> replies.add(Message.obtain(msg))));
        model.addShareInBatches(homeId, "44", "nobody@example.com", new ArrayList<>(Arrays.asList("lamp")), null);
        // Waits for the failed reply so the second batch starts only after the first has ended.
        reply(-30);
        model.addShareInBatches(homeId, "44", "bob@example.com", new ArrayList<>(Arrays.asList("plug")), null);
        reply(53);
        // Exactly one share row exists and its devIds holds only plug, so lamp from the failed
        // batch was not carried over.
        assertEquals(Arrays.asList("plug"), CloudStandIn.state().table("shares").values().iterator().next().getJSONArray("devIds"));
    }

    /** The device shared with Bob joins his home's detail, marked as shared. */
    @Test
    public void sharedDeviceReachesTheReceiversHome() throws Exception {
        ShareModel model = new ShareModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> replies.add(Message.obtain(msg))));
        model.addShare(homeId, "44", "bob@example.com", new ArrayList<>(Arrays.asList("lamp")), false);
        reply(41);
        // Signs in as the receiver, who then creates a home; the earlier share must show up in
        // that home's detail.
        HomeFamilyTestSupport.signIn("bob@example.com", "pw");
        long bobHome = CloudStandIn.state().addHome("Bob Flat", 0, 0, "Leeds").getLongValue("homeId");
        java.util.concurrent.atomic.AtomicReference<Object> detail = new java.util.concurrent.atomic.AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(bobHome).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean home) { detail.set(home); }
            public void onError(String code, String error) { detail.set(code); }
        });
        HomeBean home = (HomeBean) HomeFamilyTestSupport.await(detail);
        assertEquals("Lamp", home.getSharedDeviceList().get(0).getName());
        // The cached device bean is marked as shared too, not only the entry in the home detail.
        assertTrue(TuyaHomeSdk.getDataInstance().getDeviceBean("lamp").getIsShare());
    }
}
