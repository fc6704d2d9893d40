/*
 * Exercises device and group jobs against CloudStandIn after setUp logs in by email and loads the
 * home detail. It covers group publishing through DpsPublisher, batch removal through
 * MultiDeviceAndGroupRemoveManager, and property save and read through DevicePropertyBusiness.
 * Results are checked in CloudStandIn's state and in TuyaHomeSdk's data instance. tearDown stops
 * the device channel after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.device.management.manager.MultiDeviceAndGroupRemoveManager;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Device and group jobs against the cloud stand-in: device properties, removing a device, controlling a group (the group publish reaches the group's
 * members; groups other than type 2 also send the points to each member device one by one) and
 * dismissing one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Both lamps start with point 1 set to false, so any true seen later came from a publish.
        CloudStandIn.state().addDevice(homeId, "lamp1", "Lamp", "p1", Collections.<String, Object>singletonMap("1", false));
        CloudStandIn.state().addDevice(homeId, "lamp2", "Lamp 2", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONObject group = new JSONObject();
        group.put("id", "7");
        group.put("homeId", homeId);
        // In CloudStandIn, group 7 contains only lamp1.
        group.put("devIds", new JSONArray(Collections.<Object>singletonList("lamp1")));
        CloudStandIn.state().put("groups", "7", group);

        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        // Login must succeed; on error the reference holds the code string and this check fails.
        assertTrue(await(login) instanceof User);
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        // setUp waits for the home detail to load before any test runs; group() later reads lamp2
        // from the data instance.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        await(detail);
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Runs up to 500 rounds of idling with 10 ms sleeps and returns null if nothing arrived in
     * time.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    private static Object dp(String devId) throws InterruptedException {
        // Always waits the full 100 rounds, because a value that has to stay false gives no event
        // to stop on.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return CloudStandIn.state().get("devices", devId).getJSONObject("dps").get("1");
    }

    private static GroupBean group(int type) {
        GroupBean bean = new GroupBean();
        bean.setId(7);
        bean.setType(type);
        // The bean's member list holds only lamp2, unlike the group in CloudStandIn, so each lamp
        // shows which path reached it.
        bean.setDeviceBeans(Collections.singletonList(TuyaHomeSdk.getDataInstance().getDeviceBean("lamp2")));
        return bean;
    }

    @Test
    public void typeTwoGroupPublishesOnlyThroughTheGroup() throws Exception {
        // With type 2 only the group publish happens, so lamp1 (a member in CloudStandIn) turns
        // true while lamp2 (a member only in the bean) stays false.
        DpsPublisher.publishGroupDps(group(2), "{\"1\":true}");
        assertEquals(true, dp("lamp1"));
        assertEquals(false, dp("lamp2"));
    }

    @Test
    public void otherGroupsAlsoPublishToEachMember() throws Exception {
        // Other types also send the points to each member in the bean, so lamp2 turns true as
        // well.
        DpsPublisher.publishGroupDps(group(0), "{\"1\":true}");
        assertEquals(true, dp("lamp1"));
        assertEquals(true, dp("lamp2"));
    }

    /** The device-management screen's batch removal: groups go through GroupDismisser, devices DeviceRemover. */
    private static Object removeCard(String uiId) throws InterruptedException {
        // The card id's prefix, group_ or device_, decides which removal path is taken.
        HomeItemUIBean card = new HomeItemUIBean();
        card.setId(uiId);
        final AtomicReference<Object> result = new AtomicReference<>();
        new MultiDeviceAndGroupRemoveManager().removeDevices(Collections.singletonList(card),
                new MultiDeviceAndGroupRemoveManager.DeviceRemoveResult() {
                    public void onRemoveSuccess(int successCount, int relationCount) { result.set(successCount); }
                    public void onRemoveFail(ArrayList<HomeItemUIBean> failed) { result.set(failed); }
                });
        // Success stores the number removed and failure stores the failed cards, so a single
        // removal should yield 1.
        return await(result);
    }

    @Test
    public void dismissRemovesTheGroupFromTheCloud() throws Exception {
        // Put into the data instance so the test can check that the group is cleared there as well
        // as in CloudStandIn.
        TuyaHomeSdk.getDataInstance().putGroup(group(0));
        assertEquals(1, removeCard("group_7"));
        assertNull(CloudStandIn.state().get("groups", "7"));
        assertNull(TuyaHomeSdk.getDataInstance().getGroupBean(7));
    }

    @Test
    public void removerRemovesTheDeviceFromTheCloud() throws Exception {
        assertEquals(1, removeCard("device_lamp2"));
        assertNull(CloudStandIn.state().get("devices", "lamp2"));
    }

    private static <T> Business.ResultListener<T> into(final AtomicReference<Object> ref) {
        return new Business.ResultListener<T>() {
            // Failure stores the error code String and success stores the result, so a String
            // means the call failed.
            public void onFailure(BusinessResponse response, T result, String api) { ref.set(response.getErrorCode()); }
            public void onSuccess(BusinessResponse response, T result, String api) { ref.set(result); }
        };
    }

    @Test
    public void propertySavedIsReadBackAndUnknownDeviceFails() throws Exception {
        DevicePropertyBusiness business = new DevicePropertyBusiness();
        AtomicReference<Object> saved = new AtomicReference<>();
        business.savePropertyValue(0, "lamp1", "name", "Desk", DeviceJobsTest.<Boolean>into(saved));
        assertEquals(true, await(saved));
        AtomicReference<Object> read = new AtomicReference<>();
        business.getPropertyValue(0, "lamp1", DeviceJobsTest.<Map>into(read));
        // Reading back returns a map of the device's properties that includes the saved name.
        assertEquals("Desk", ((Map) await(read)).get("name"));
        AtomicReference<Object> failed = new AtomicReference<>();
        business.getPropertyValue(0, "nobody", DeviceJobsTest.<Map>into(failed));
        // An unknown device id is expected to fail, so the reference holds its error code.
        assertTrue(await(failed) instanceof String);
    }
}
