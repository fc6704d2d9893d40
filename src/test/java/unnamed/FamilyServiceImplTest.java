package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The current family comes from the signed-in user's home list in the cloud; its details reach
 * the detail observers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyServiceImplTest {

    @After
    public void tearDown() {
        // JUnit runs @After methods whether the test passed or failed, so the device channel is
        // stopped on every outcome.
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Each round runs the main looper's pending tasks, so callbacks posted to the main thread
     * fire, then sleeps 10 ms so background threads can progress. The 500 rounds cap the wait at
     * about five seconds plus idle time. Returns null when nothing arrived, and the callers'
     * assertions then fail on it.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void firstHomeBecomesCurrentAndItsDetailIsHandedOn() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // The same country code, 44, is passed to loginWithEmail below.
        CloudStandIn.state().addUser("bob@example.com", "pw", "44");
        // Cottage is added before Office, and the test expects the first home of the list to
        // become current.
        long homeId = CloudStandIn.state().addHome("Cottage", 0.1, 51.5, "Leeds").getLongValue("homeId");
        CloudStandIn.state().addHome("Office", 0.2, 51.6, "York");
        final AtomicReference<Object> login = new AtomicReference<>();
        // Both outcomes fill the same reference, a User on success and the error code on failure,
        // so await stops either way and the instanceof check tells them apart.
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "bob@example.com", "pw", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);

        // a fresh service: the registry's instance keeps the current home of earlier tests
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        final AtomicReference<String> current = new AtomicReference<>();
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        familyService.a(new OnFamilyDetailObserver() {
            @Override
            public void a(HomeBean homeBean) { detail.set(homeBean); }
        });
        familyService.a(new OnCurrentFamilyGetter() {
            @Override
            public void onCurrentFamilyInfoGet(long id, String name) { current.set(id + " " + name); }
        });

        // The getter joins id and name with a space, so an id of 12 gives 12 Cottage.
        assertEquals(homeId + " Cottage", await(current));
        assertEquals(homeId, familyService.getCurrentHomeId());
        assertEquals("Cottage", await(detail).getName());
    }
}
