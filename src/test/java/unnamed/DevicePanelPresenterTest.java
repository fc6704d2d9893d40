package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Controlling a device from its panel: a dp command goes through the cloud to the device, whose
 * report comes back to the panel view; commands to a removed device fail with 11002.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePanelPresenterTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void publishedDpComesBackToThePanel() throws Exception {
        PanelTestSupport.signedInWithPlug();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<String> reported = new AtomicReference<>();
        DevicePanelPresenter presenter = new DevicePanelPresenter(activity, "plug1");
        // A dynamic proxy implements the view without a class; every call returns null, and only
        // onDeviceDpUpdate is recorded.
        presenter.setView((BasePresenter2.IPanelView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BasePresenter2.IPanelView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDeviceDpUpdate")) reported.set((String) args[0]);
                    return null;
                }));

        final AtomicReference<Object> sent = new AtomicReference<>();
        presenter.publishDps("{\"1\":true}", new IResultCallback() {
            public void onError(String code, String error) { sent.set(code); }
            public void onSuccess() { sent.set(true); }
        });
        // Success means the cloud accepted the command; the device's report reaches the view
        // afterwards, hence the second await.
        assertEquals(true, PanelTestSupport.await(sent));
        assertTrue(PanelTestSupport.await(reported).contains("\"1\":true"));
        assertEquals(true, CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").get("1"));
        assertEquals(1, presenter.getDeviceType());
        // Called after the checks, so the presenter's listeners stay in place while the report is
        // awaited.
        presenter.onDestroy();
    }

    @Test
    public void renameOfRemovedDeviceFails() throws Exception {
        PanelTestSupport.signedInWithPlug();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DevicePanelPresenter presenter = new DevicePanelPresenter(activity, "gone");
        final AtomicReference<String> error = new AtomicReference<>();
        presenter.renameDevice("Lamp", "name", new IResultCallback() {
            public void onError(String code, String msg) { error.set(code); }
            public void onSuccess() { error.set("ok"); }
        });
        // Read right after the call with no wait, so the error callback has already run when
        // renameDevice returns.
        assertEquals("11002", error.get());
        assertEquals(4, presenter.getDeviceType());
        presenter.onDestroy();
    }
}
