/*
 * Checks that the storage-card presenter reports the camera's card state to its view. A test
 * camera is registered with fixed values, and a recording view stands in for the screen. The view
 * keeps the label of the last status call it received. The test then waits for that label after
 * asking the presenter to format the card.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.view.IStorageCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** SD-card status and format of a camera, through the storage screen's presenter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageCardPresenterTest {

    /**
     * Records only the most recent status call as a text label, so a later call overwrites an
     * earlier one. Loading and intent calls are ignored.
     */
    static class View implements IStorageCardView {
        String state = "";
        List<IDisplayableItem> items;
        public void showLoading() { }
        public void hideLoading() { }
        /**
         * Keeps the list handed to `a`, which makes it readable after the presenter runs.
         */
        public void a(List<IDisplayableItem> list) { items = list; }
        public void a(Intent intent) { }
        public void confirmFormat() { state = "confirm format"; }
        public void showCardAbnormal() { state = "abnormal"; }
        public void showNoSpace() { state = "no space"; }
        public void showFormatting() { state = "formatting"; }
        public void showNoCard() { state = "no card"; }
        public void showCardNormal() { state = "normal"; }
        public void showCardSpace() { state = "space"; }
        public void showCardStateUnknown() { state = "unknown"; }
    }

    @Test
    public void statusOfTheCardIsShown() throws Exception {
        // Registers the camera under `CameraTestDevice.DEV_ID` with these value pairs. The
        // presenter below reads that same id.
        CameraTestDevice.add(dps("110", 5, "109", "0|0|0", "111", false));
        final View view = new View();
        // Although the call is `formatSdCard`, the expected outcome is the no-card state rather
        // than a format confirmation.
        new StorageCardPresenter(RuntimeEnvironment.getApplication(), view, CameraTestDevice.DEV_ID).formatSdCard();
        // The check goes through `until` instead of a direct assertion, because the view may
        // change after `formatSdCard` has returned.
        assertTrue(until(() -> "no card".equals(view.state)));
    }
}
