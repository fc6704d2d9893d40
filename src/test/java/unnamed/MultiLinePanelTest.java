/*
 * Puts group 77, whose only device is plug1, both in the cloud state and in the SDK's local data.
 * A panel is then taken from ViewFactory by group id, and one dp command is sent. A proxy view
 * keeps only the onDeviceDpUpdate text, and the callback keeps true or the error code. Finally the
 * cloud record of plug1 is checked for the new dp value, and onDestroy closes the panel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Controlling a group from its panel: the panel factory gives a group the group presenter, whose
 * command reaches every device of the group and whose report comes back to the panel view.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiLinePanelTest {

    /**
     * Stops the SDK's device channel after the test so a late report cannot reach another test.
     */
    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void groupCommandReachesItsDevices() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // The group must exist in the cloud with plug1 among its devIds, because the command is
        // checked on plug1's cloud record rather than on the group.
        CloudStandIn.state().put("groups", 77, JSONObject.parseObject("{\"id\":77,\"name\":\"Lights\",\"devIds\":[\"plug1\"]}"));
        GroupBean group = new GroupBean();
        group.setId(77);
        group.setDevIds(Collections.singletonList("plug1"));
        TuyaHomeSdk.getDataInstance().putGroup(group);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Only a group id is set on the builder, and the assertion below needs ViewFactory to
        // answer it with MultiLinePanel.
        BasePresenter2 panel = ViewFactory.createView(new MeshDeviceInfo.Builder().setGroupId(77).build(), activity);
        assertTrue(panel instanceof MultiLinePanel);
        final AtomicReference<String> reported = new AtomicReference<>();
        panel.setView((BasePresenter2.IPanelView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BasePresenter2.IPanelView.class}, (proxy, method, args) -> {
                    // Every other view call is ignored and answered with null. That suits void
                    // methods; a view method returning a primitive would throw
                    // NullPointerException.
                    if (method.getName().equals("onDeviceDpUpdate")) reported.set((String) args[0]);
                    return null;
                }));
        final AtomicReference<Object> sent = new AtomicReference<>();
        panel.publishDps("{\"1\":true}", new IResultCallback() {
            public void onError(String code, String error) { sent.set(code); }
            public void onSuccess() { sent.set(true); }
        });
        // The callback answer is awaited first, then the report. The report must be the command
        // text itself, {"1":true}, and dp 1 on plug1's cloud record must now be true.
        assertEquals(true, PanelTestSupport.await(sent));
        assertEquals("{\"1\":true}", PanelTestSupport.await(reported));
        assertEquals(true, CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").get("1"));
        panel.onDestroy();
    }
}
