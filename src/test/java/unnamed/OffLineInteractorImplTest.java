/*
 * Builds OffLineInteractorImpl over OfflineStatusRepositoryImpl for the signed-in account and
 * checks the offline reminder in three steps: support check, switching it on, reading it back.
 * Each callback stores its answer in an AtomicReference that PanelTestSupport.await reads, since
 * answers arrive after the calls return. The read-back can only show true once the switch has been
 * saved, which fixes the step order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.interactor.OffLineInteractor;
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Panel "more" offline reminder: supported devices switch it on in the cloud and read it back;
 * the switch answers with the client's reminder text.
 */
@RunWith(RobolectricTestRunner.class)
public class OffLineInteractorImplTest {

    /**
     * Stops the SDK's device channel after each test.
     */
    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void switchOnOfflineReminderAndReadItBack() throws Exception {
        // offlineReminder is set on the plug's cloud record for the support check to answer true.
        // The client config entry offlineSwitchRemind holds the text the switch answers with.
        PanelTestSupport.signedInWithPlug().put("offlineReminder", true);
        CloudStandIn.state().put("clientConf", "offlineSwitchRemind",
                com.alibaba.fastjson.JSONObject.parseObject("{\"text\":\"You will be told when it goes offline\"}"));
        OffLineInteractor interactor = new OffLineInteractorImpl(new OfflineStatusRepositoryImpl());

        final AtomicReference<Boolean> supported = new AtomicReference<>();
        interactor.checkOffLineSupport("plug1", new OffLineInteractor.IsSupportOffLineCallback() {
            public void onSupportChecked(boolean s) { supported.set(s); }
        });
        assertEquals(Boolean.TRUE, PanelTestSupport.await(supported));

        final AtomicReference<Object> saved = new AtomicReference<>();
        // Success hands back an UpdateOffLineBean, failure only a boolean. The reference is
        // therefore typed Object, and the cast below throws if the save failed.
        interactor.updateOffLineStatus("plug1", true, new OffLineInteractor.UpdateOfflineStatusListener() {
            public void onOffLineUpdated(UpdateOffLineBean bean) { saved.set(bean); }
            public void onOffLineFailed(boolean status) { saved.set(status); }
        });
        UpdateOffLineBean bean = (UpdateOffLineBean) PanelTestSupport.await(saved);
        assertTrue(bean.isStatus());
        assertEquals("You will be told when it goes offline", bean.getWarnText());

        final AtomicReference<Boolean> enabled = new AtomicReference<>();
        interactor.queryOffLineStatus("plug1", new OffLineInteractor.OffLineStatusCallback() {
            public void onStatusLoaded(boolean e) { enabled.set(e); }
        });
        assertEquals(Boolean.TRUE, PanelTestSupport.await(enabled));
    }

    @Test
    public void failedSwitchGivesBackTheStateToShow() throws Exception {
        PanelTestSupport.signedInWithPlug();
        final AtomicReference<Object> result = new AtomicReference<>();
        // Device "nope" does not exist, so the save fails. Asking for false, the failure answers
        // true, the state the switch must go back to showing.
        new OffLineInteractorImpl(new OfflineStatusRepositoryImpl()).updateOffLineStatus("nope", false,
                new OffLineInteractor.UpdateOfflineStatusListener() {
                    public void onOffLineUpdated(UpdateOffLineBean bean) { result.set(bean); }
                    public void onOffLineFailed(boolean status) { result.set(status); }
                });
        assertEquals(Boolean.TRUE, PanelTestSupport.await(result));
    }
}
