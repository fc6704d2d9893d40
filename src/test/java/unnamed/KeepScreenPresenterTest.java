/*
 * Covers helpers used by panels. KeepScreenPresenter sets the keep-screen-on window flag, takes
 * level and charging from battery broadcasts through its receiver, and clears the flag on
 * onDestroy. MusicRecorder's fft is run on a sampled cosine to find its frequency bin. Its
 * recording loop is fed an empty first read from a shadow audio source and must still reach the
 * colour listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.WindowManager;

import com.tuya.smart.rnplugin.tyrctmusicmanager.Complex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Panel screen and mic helpers: the panel keeps the screen on and follows the battery through its
 * receiver; the music recorder's FFT finds a tone's frequency bin, and a read that finds no
 * samples is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepScreenPresenterTest {

    @Test
    public void keepsScreenOnAndFollowsBattery() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeepScreenPresenter presenter = new KeepScreenPresenter(activity);
        presenter.setKeepScreenOn(true);
        presenter.registerReceiver("receiver_battery");

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 42);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        activity.sendBroadcast(battery);
        // The broadcast reaches the receiver only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(42, presenter.getState().getLevel());
        assertTrue(presenter.getState().isCharging());

        presenter.onDestroy();
        // Idled again so anything onDestroy posted to the main looper runs before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void fftFindsToneBin() {
        int n = 16;
        Complex[] samples = new Complex[n];
        for (int i = 0; i < n; i++) {
            // 16 samples of a cosine completing 3 cycles.
            samples[i] = new Complex(Math.cos(2 * Math.PI * 3 * i / n));
        }
        new MusicRecorder().fft(samples, n);
        // A pure cosine with k cycles over n samples gives n/2 = 8 in bins k and n - k and 0
        // elsewhere; the tolerance of one absorbs rounding.
        assertTrue(Math.abs(samples[3].getIntValue() - n / 2) <= 1);
        assertEquals(0, samples[2].getIntValue());
    }

    @Test
    public void musicRecorderGoesOnAfterAReadWithNoSamples() throws Exception {
        final AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // The first read returns 0 samples, every later read a full buffer.
                return reads.getAndIncrement() == 0 ? 0 : sizeInShorts;
            }
        });
        final CountDownLatch colours = new CountDownLatch(1);
        MusicRecorder recorder = new MusicRecorder();
        recorder.setRgbListener((r, g, b, level1, level2, max, step) -> colours.countDown());
        recorder.resume();
        try {
            assertTrue(colours.await(5, TimeUnit.SECONDS));
            // More than one read proves the loop carried on past the empty read.
            assertTrue(reads.get() > 1);
        } finally {
            // Released and the source cleared in finally, since the audio shadow's source is
            // static and would otherwise carry into other tests.
            recorder.release();
            ShadowAudioRecord.clearSource();
        }
    }
}
