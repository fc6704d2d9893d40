package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.view.api.IDpControlView;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: quick control from the home list. The list's events (DpEventPoster) reach DpControlPresenter
 * on the event bus: a card's switch toggles the device, a point's dialog value is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DpControlPresenterTest {
    private static final String SWITCH = "\"mode\":\"rw\",\"type\":\"obj\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"";
    private final AtomicReference<List<ContentViewPagerBean>> shown = new AtomicReference<>();
    private DpControlPresenter presenter;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("quick@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        Map<String, Object> dps = new LinkedHashMap<>();
        dps.put("1", false);
        dps.put("2", false);
        CloudStandIn.state().addDevice(homeId, "lamp1", "Lamp", "p1", dps).put("schema", "[{\"id\":\"1\",\"code\":\"switch_1\","
                + SWITCH + "},{\"id\":\"2\",\"code\":\"switch_2\"," + SWITCH + "}]");
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        HomeFamilyTestSupport.await(detail);
        presenter = new DpControlPresenter(Robolectric.buildActivity(Activity.class).setup().get(), new IDpControlView() {
            public DialogView showBottomSheetDpDialog(List<ContentViewPagerBean> dpList, String devId) {
                shown.set(dpList);
                return null;
            }
            public void showToast(int resId) { }
        });
        presenter.registerEventBus();
    }

    @After
    public void tearDown() {
        presenter.unregisterEventBus();
        TuyaHomeSdk.stopDeviceChannel();
    }

    private static Object cloudDp(String dpId) throws InterruptedException {
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get(dpId)); i++) {
            HomeFamilyTestSupport.idle();
        }
        return CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get(dpId);
    }

    @Test
    public void cardSwitchTurnsTheDeviceOn() throws Exception {
        HomeItemUIBean card = new HomeItemUIBean();
        card.setId("device_lamp1");
        DpEventPoster.postDeviceEvent(card, true);
        assertEquals(true, cloudDp("1"));
    }

    @Test
    public void dialogValueIsSentForItsPoint() throws Exception {
        ClientDpUiBean point = new ClientDpUiBean();
        point.setParentId("device_lamp1");
        point.setId("2");
        DpEventPoster.postDpEvents(Collections.singletonList(point), true);
        assertEquals(ContentTypeEnum.TYPE_SWITCH, shown.get().get(0).getContentType());
        presenter.setDpValue(0, true);
        assertEquals(true, cloudDp("2"));
        assertEquals(false, CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get("1"));
    }
}
