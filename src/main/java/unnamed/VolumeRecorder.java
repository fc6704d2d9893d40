/*
 * Reads the microphone at 8000 Hz in 16-bit PCM on a background thread and reports a loudness in
 * decibels to React Native, pausing up to 100 ms between reads. start stores the React context
 * weakly and launches the loop. stop clears the flag and the context, and the loop then stops and
 * releases its own AudioRecord. The flag is volatile and the current record is swapped under a
 * lock, so a newer loop makes an older one exit.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import java.lang.ref.WeakReference;

public class VolumeRecorder {

    /**
     * Minimum buffer size for this rate, channel setting and encoding; it is also used as the
     * number of shorts to read.
     */
    private static final int bufferSize = AudioRecord.getMinBufferSize(8000,
            AudioFormat.CHANNEL_IN_DEFAULT,
            AudioFormat.ENCODING_PCM_16BIT);

    private volatile boolean recording;

    private AudioRecord audioRecord;

    private WeakReference<ReactContext> reactContextRef;

    private final Object lock = new Object();

    private void startRecordingLoop() {
        // A second start while a loop is running only refreshes the context that start stored.
        if (recording) {
            return;
        }
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC,
                8000,
                AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // The record and the flag are published together under the lock, which pairs with the
        // loop's identity check.
        synchronized (lock) {
            audioRecord = record;
            recording = true;
        }
        Schedulers2.background().execute(new Runnable() {
            @Override
            public void run() {
                record.startRecording();
                short[] audioBuffer = new short[bufferSize];
                // Exits when stop clears the flag or a newer record has replaced this one.
                while (recording && record == audioRecord) {
                    int bufferReadResult = record.read(audioBuffer, 0, bufferSize);
                    long sum = 0;
                    for (short e : audioBuffer) {
                        // Sums the squared samples, so samples 3 and -4 give 9 + 16 = 25.
                        sum += e * e;
                    }
                    // Skips buffers whose squared sum is 0, because log10 of 0 is negative
                    // infinity.
                    if (sum != 0) {
                        // Divides the sum by the count read and converts it to decibels, so a mean
                        // of 100 gives 10 * log10(100) = 20 dB.
                        double amplitude = sum / (double) bufferReadResult;
                        double db = 10 * Math.log10(amplitude);
                        if (db < 1000) {
                            emitVolume(db);
                        }
                    }
                    synchronized (lock) {
                        try {
                            // Waits up to 100 ms before the next read, and the lock is released
                            // while it waits.
                            lock.wait(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only the loop stops and releases its record; stop never touches the AudioRecord
                // directly.
                record.stop();
                record.release();
                synchronized (lock) {
                    // Clears the field only if no newer record has taken its place.
                    if (audioRecord == record) {
                        audioRecord = null;
                    }
                }
            }
        });
    }

    private void emitVolume(double db) {
        // The field is copied to a local once, because stop may set it to null from another
        // thread.
        WeakReference<ReactContext> ref = reactContextRef;
        if (ref != null) {
            ReactContext reactContext = ref.get();
            if (reactContext != null && reactContext.hasActiveCatalystInstance()) {
                WritableMap data = Arguments.createMap();
                data.putDouble("volume", db);
                MapConverter.a(reactContext, "audioRecorderChange", data);
            }
        }
    }

    public void stop() {
        this.recording = false;
        this.reactContextRef = null;
    }

    public void start(ReactContext reactContext) {
        this.reactContextRef = new WeakReference<>(reactContext);
        startRecordingLoop();
    }
}
