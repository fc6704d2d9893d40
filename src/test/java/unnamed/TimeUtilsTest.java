/*
 * Checks time formatting: splitting seconds into hours, minutes and seconds, countdown text that
 * leaves out zero parts, converting back to seconds, and 24-hour times rewritten in a 12-hour
 * form.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tuya.smart.api.start.LauncherApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilsTest {

    @Test
    public void countdownLeavesOutZeroParts() {
        Application app = RuntimeEnvironment.getApplication();
        // 3605 = 1 × 3600 + 0 × 60 + 5.
        assertArrayEquals(new int[]{1, 0, 5}, TimeUtils.splitSeconds(3605));
        // The zero minutes are left out, so only hours and seconds appear.
        assertEquals("1h5s", TimeUtils.formatCountdownSeconds(app, 3605));
        // When every part is zero, the countdown still shows "0s" rather than an empty string.
        assertEquals("0s", TimeUtils.formatCountdownSeconds(app, 0));
        assertEquals(3605, TimeUtils.toSeconds(new int[]{1, 0, 5}));
    }

    @Test
    public void twelveHourClock() {
        // The launcher agent is initialised first because `formatTimeAmPm` runs against it.
        LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        // Hour 00 is shown as 12 in the morning.
        assertEquals("AM 12:05", TimeUtils.formatTimeAmPm("00:05"));
        assertEquals("AM 09:30", TimeUtils.formatTimeAmPm("09:30"));
        assertEquals("PM 12:15", TimeUtils.formatTimeAmPm("12:15"));
        // Afternoon hours lose 12 and are not zero-padded, so 13 becomes "1".
        assertEquals("PM 1:00", TimeUtils.formatTimeAmPm("13:00"));
        // 24:00 is treated as noon ("PM 12:00"), not midnight.
        assertEquals("PM 12:00", TimeUtils.formatTimeAmPm("24:00"));
    }
}
