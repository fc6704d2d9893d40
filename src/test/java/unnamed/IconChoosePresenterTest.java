package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.IconChooseActivity;
import com.tuya.smart.panel.base.bean.ProductImageBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Device icon: the product's icon groups come from the cloud, the chooser lists a title cell per
 * group and a cell per picture, and picking a picture returns its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class IconChoosePresenterTest {

    /**
     * Stops the device channel after every test in this class so it does not stay running into
     * later tests.
     */
    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void chooseIconFromProductPictures() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // One group tagged "Lamps" with two URLs; the cell count and indexes below follow from
        // this shape.
        CloudStandIn.state().put("productImages", "p1", JSONObject.parseObject(
                "{\"groups\":[{\"tag\":\"Lamps\",\"urlList\":[\"http://img/a.png\",\"http://img/b.png\"]}]}"));
        final AtomicReference<ArrayList<ProductImageBean>> groups = new AtomicReference<>();
        new ProductImageApi().queryProductImages("p1", new Business.ResultListener<ArrayList<ProductImageBean>>() {
            public void onFailure(BusinessResponse r, ArrayList<ProductImageBean> d, String api) { }
            public void onSuccess(BusinessResponse r, ArrayList<ProductImageBean> d, String api) { groups.set(d); }
        });
        Intent intent = new Intent().putParcelableArrayListExtra("data_intent", PanelTestSupport.await(groups));

        IconChooseActivity chooser = Robolectric.buildActivity(IconChooseActivity.class, intent).setup().get();
        // One group with two URLs gives 1 title cell plus 2 picture cells, 3 in all.
        assertEquals(3, chooser.getCells().size());
        assertEquals("Lamps", chooser.getCells().get(0).getValue());
        // Cell 0 is the group title, so picking it must not finish the activity.
        chooser.pick(0);
        assertEquals(false, chooser.isFinishing());
        // Cell 2 is the second picture, which is why the returned URL is b.png.
        chooser.pick(2);
        assertEquals(8, shadowOf(chooser).getResultCode());
        assertEquals("http://img/b.png", shadowOf(chooser).getResultIntent().getStringExtra("url"));
    }
}
