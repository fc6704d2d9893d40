/*
 * Checks that CameraSelectSirenSoundPresenter writes the chosen siren sound to the device's data
 * point 163. The device starts with 159 false and 163 at "item_0", and checking the row
 * "FuncSirenSounds2" on the presenter must lead the cloud's 163 to "item_2", awaited with until.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Context;
import android.os.Handler;
import android.os.Message;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing the siren's sound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSelectSirenSoundPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so this list view is fresh each time.
     */
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void sirenSoundIsChosen() throws Exception {
        CameraTestDevice.add(dps("159", false, "163", "item_0"));
        CameraSelectSirenSoundPresenter presenter = new CameraSelectSirenSoundPresenter(context, view, CameraTestDevice.DEV_ID);
        presenter.onCheckChanged(view.row("FuncSirenSounds2"), true);
        assertTrue(until(() -> "item_2".equals(cloudDp("163"))));
    }
}
