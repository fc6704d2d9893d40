/*
 * Builds mesh nodes as local DeviceBeans and gets their panel presenters through ViewFactory or
 * BlueMeshHelper. A dynamic proxy records each IPanelView call together with its arguments. The
 * shared callback appends "ok" or the error code to answers, so a test can see which commands
 * reached the mesh and in what order. Nothing here links the home's mesh, and the second test
 * relies on that for its error answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Job: control a mesh device from its panel (BlueMeshHelper / ViewFactory -> the mesh service's
 * panel presenters). A SIG mesh node's work mode it already has is shown, not sent; other commands
 * go to the mesh, and fail while the home's mesh is not linked. A virtual (demo) Bluetooth mesh
 * node never reaches the mesh: its panel shows the command as if the node had reported it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshPanelPresenterTest {
    /**
     * The callback fills this in call order. JUnit 4 makes a new instance for each test, so every
     * test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();
    private final IResultCallback callback = new IResultCallback() {
        public void onSuccess() { answers.add("ok"); }
        public void onError(String code, String error) { answers.add(code); }
    };

    /**
     * Every node shares meshId "mesh1" and nodeId "0a". Only the device id and the product
     * capability vary between tests.
     */
    private static DeviceBean node(String devId, int capability) {
        DeviceBean node = new DeviceBean();
        node.setDevId(devId);
        node.setMeshId("mesh1");
        node.setNodeId("0a");
        ProductBean product = new ProductBean();
        product.setCapability(capability);
        node.setProductBean(product);
        return node;
    }

    /**
     * Each call is recorded as the method name plus Arrays.toString of its arguments, for example
     * onDeviceDpUpdate[{"1":true}]. The handler returns the Boolean from List.add, which fits only
     * view methods returning void or boolean.
     */
    private BasePresenter2.IPanelView view(List<String> shown) {
        return (BasePresenter2.IPanelView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BasePresenter2.IPanelView.class}, (p, m, a) -> shown.add(m.getName() + Arrays.toString(a)));
    }

    @Test
    public void virtualNodeShowsTheCommandWithoutSendingIt() {
        DeviceBean lamp = node("demo1", 1 << 11);
        lamp.setVirtual(true);
        TuyaHomeSdk.getDataInstance().putDevice(lamp);
        BasePresenter2 panel = ViewFactory.createView(new MeshDeviceInfo.Builder().setDevId("demo1").build(),
                Robolectric.buildActivity(Activity.class).get());
        assertTrue(panel instanceof BlueMeshDevicePresenter);
        List<String> shown = new ArrayList<>();
        panel.setView(view(shown));
        // The command comes straight back through onDeviceDpUpdate, and the callback is never
        // called, so answers stays empty.
        panel.publishDps("{\"1\":true}", callback);
        assertEquals(Collections.singletonList("onDeviceDpUpdate[{\"1\":true}]"), shown);
        assertTrue(answers.isEmpty());
    }

    @Test
    public void workModeAlreadySetIsShownNotSent() {
        DeviceBean lamp = node("sig1", 1 << 15);
        lamp.setSchema("[{\"id\":\"2\",\"code\":\"work_mode\",\"type\":\"obj\"}]");
        // The node already reports "white" for dp 2. Wrapping singletonMap in a HashMap gives a
        // mutable map, which singletonMap alone is not.
        lamp.setDps(new java.util.HashMap<>(Collections.<String, Object>singletonMap("2", "white")));
        TuyaHomeSdk.getDataInstance().putDevice(lamp);

        BasePresenter2 panel = BlueMeshHelper.getBlueMeshController(Robolectric.buildActivity(Activity.class).get(), "sig1");
        assertTrue(panel instanceof SigMeshPanelPresenter);
        List<String> shown = new ArrayList<>();
        panel.setView(view(shown));

        // Publishing the value the node already has: the view is shown the command, and the
        // callback answers "ok", the first entry checked below.
        panel.publishDps("{\"2\":\"white\"}", callback);
        assertEquals(Collections.singletonList("onDeviceDpUpdate[{\"2\":\"white\"}]"), shown);
        // A new value has to go to the mesh. With no mesh linked, the callback gets error code
        // 13006 and the view gets no second call.
        panel.publishDps("{\"2\":\"colour\"}", callback);
        assertEquals(Arrays.asList("ok", "13006"), answers);
        assertEquals(1, shown.size());
    }
}
