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
 * Job: control a SIG mesh device from its panel (BlueMeshHelper -> the mesh service's
 * SigMeshPanelPresenter): a work mode the node already has is shown, not sent; other commands go
 * to the mesh, and fail while the home's mesh is not linked.
 */
@RunWith(RobolectricTestRunner.class)
public class SigMeshPanelPresenterTest {
    private final List<String> answers = new ArrayList<>();
    private final IResultCallback callback = new IResultCallback() {
        public void onSuccess() { answers.add("ok"); }
        public void onError(String code, String error) { answers.add(code); }
    };

    @Test
    public void workModeAlreadySetIsShownNotSent() {
        DeviceBean lamp = new DeviceBean();
        lamp.setDevId("sig1");
        lamp.setMeshId("sigmesh1");
        lamp.setNodeId("0a");
        lamp.setSchema("[{\"id\":\"2\",\"code\":\"work_mode\",\"type\":\"obj\"}]");
        lamp.setDps(new java.util.HashMap<>(Collections.<String, Object>singletonMap("2", "white")));
        ProductBean product = new ProductBean();
        product.setCapability(1 << 15);
        lamp.setProductBean(product);
        TuyaHomeSdk.getDataInstance().putDevice(lamp);

        BasePresenter2 panel = BlueMeshHelper.getBlueMeshController(Robolectric.buildActivity(Activity.class).get(), "sig1");
        assertTrue(panel instanceof SigMeshPanelPresenter);
        List<String> shown = new ArrayList<>();
        panel.setView((BasePresenter2.IPanelView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BasePresenter2.IPanelView.class}, (p, m, a) -> shown.add(m.getName() + Arrays.toString(a))));

        panel.publishDps("{\"2\":\"white\"}", callback);
        assertEquals(Collections.singletonList("onDeviceDpUpdate[{\"2\":\"white\"}]"), shown);
        panel.publishDps("{\"2\":\"colour\"}", callback);
        assertEquals(Arrays.asList("ok", "13006"), answers);
        assertEquals(1, shown.size());
    }
}
