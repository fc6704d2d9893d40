/*
 * Checks that the basic functions presenter turns a switch call into a device write. The camera
 * starts with point 101 off, and switching INDICATOR_LIGHT on must leave 101 true. The nested View
 * satisfies IBaseListView with no-op loading calls and keeps the last list passed to a.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A camera settings switch (status light), through the basic functions presenter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraFuncPresenter2Test {

    static class View implements IBaseListView {
        List<IDisplayableItem> items;
        public void showLoading() { }
        public void hideLoading() { }
        public void a(List<IDisplayableItem> list) { items = list; }
        public void a(Intent intent) { }
    }

    @Test
    public void statusLightSwitchReachesTheDevice() throws Exception {
        CameraTestDevice.add(dps("101", false));
        CameraFuncPresenter2 presenter = new CameraFuncPresenter2(RuntimeEnvironment.getApplication(),
                new View(), CameraTestDevice.DEV_ID);
        presenter.onFuncSwitch("INDICATOR_LIGHT", true);
        // Polled with until, since the write may land only after onFuncSwitch returns.
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("101"))));
    }
}
