/*
 * Builds a ChimeModel for cam1 with a chime_settings point 165 whose enum range is "1" and "2",
 * and checks its display rows and the write of a chosen kind. The first test also puts the
 * extended schema on the cloud record and checks for two rows. It then picks the second row, whose
 * id ends in DIGITAL, and waits for the cloud's point 165 to become "2". The second test leaves
 * 165 out of the values and still expects two rows, so the listing comes from the schema alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.os.Handler;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A doorbell's chime: the kinds it offers are listed and the chosen one reaches the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChimeModelTest {

    @Test
    public void chimeKindIsChosen() throws Exception {
        DeviceBean bell = CameraTestDevice.add(dps("165", "1"));
        // Cuts the closing bracket off SCHEMA and appends point 165 with an enum range of two
        // values, so exactly two rows are expected.
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"165\",\"code\":\"chime_settings\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"enum\","
                + "\"property\":\"{\\\"type\\\":\\\"enum\\\",\\\"range\\\":[\\\"1\\\",\\\"2\\\"]}\"}]";
        bell.setSchema(schema);
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema);
        // The handler's callback swallows every message, so nothing the model posts to it has any
        // effect here.
        ChimeModel model = new ChimeModel(RuntimeEnvironment.getApplication(), new SafeHandler((Handler.Callback) msg -> true), CameraTestDevice.DEV_ID);

        List<String> ids = new ArrayList<>();
        for (IDisplayableItem row : model.getDisplayItems()) {
            ids.add(row.getId());
        }
        assertEquals(2, ids.size());
        // The second row is taken as the digital kind, and its id must end in DIGITAL.
        String digital = ids.get(1);
        assertTrue(digital.endsWith("DIGITAL"));
        // CHECK with true chooses that row. The write reaches the cloud asynchronously, hence
        // until below.
        model.onItemAction(digital, ICameraFunc.a.CHECK, true);
        assertTrue(until(() -> "2".equals(cloudDp("165"))));
    }

    /** Before the doorbell has reported its chime's kind, its kinds are still listed. */
    @Test
    public void chimeKindsAreListedBeforeTheDoorbellReportsOne() throws Exception {
        // Only point 155 (doorbell_ring_exist) has a value. 165 is in the bean's schema but has
        // not been reported, and the cloud record keeps plain SCHEMA.
        DeviceBean bell = CameraTestDevice.add(dps("155", "1"));
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"165\",\"code\":\"chime_settings\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"enum\","
                + "\"property\":\"{\\\"type\\\":\\\"enum\\\",\\\"range\\\":[\\\"1\\\",\\\"2\\\"]}\"}]";
        bell.setSchema(schema);
        ChimeModel model = new ChimeModel(RuntimeEnvironment.getApplication(), new SafeHandler((Handler.Callback) msg -> true), CameraTestDevice.DEV_ID);
        assertEquals(2, model.getDisplayItems().size());
    }
}
