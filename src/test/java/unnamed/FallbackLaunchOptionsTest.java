/*
 * Checks the launch options built for a panel page: with a signed-in plug in the SDK cache, the
 * devInfo bundle carries its id, name and point values as JSON. An unknown device id yields no
 * devInfo at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Hosting an RN panel: the page's launch options describe the panel's device from the SDK cache
 * (React Native 0.59's own activity classes need the old support library and its native runtime,
 * so the React root view itself is not started here).
 */
@RunWith(RobolectricTestRunner.class)
public class FallbackLaunchOptionsTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void launchOptionsDescribeThePanelDevice() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // The device id reaches FallbackLaunchOptions through the intent extra, read back with
        // ActivityExtras.getDevId.
        Activity page = Robolectric.buildActivity(Activity.class, new Intent().putExtra("devId", "plug1")).setup().get();

        Bundle devInfo = new FallbackLaunchOptions(page, ActivityExtras.getDevId(page)).getOptions().getBundle("devInfo");
        assertEquals("plug1", devInfo.getString("devId"));
        assertEquals("Plug", devInfo.getString("name"));
        assertEquals("{\"1\":false}", devInfo.getString("dps"));
        // An id with no cached device makes getBundle return null rather than an empty bundle.
        assertNull(new FallbackLaunchOptions(page, "gone").getOptions().getBundle("devInfo"));
    }
}
