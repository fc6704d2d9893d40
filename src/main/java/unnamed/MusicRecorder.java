/*
 * Listens to the microphone through one AudioRecord and turns the sound into color updates for an
 * IMusicRgbListener. resume starts recording and an RxJava interval: every 120 ms, on a dedicated
 * thread, it reads a short chunk, runs an in-place FFT over the largest power-of-two prefix, sums
 * the bin values into a brightness level through MusicColorMapper and reports the matching
 * palette. pause stops the interval and the recorder, and release pauses and then frees the
 * AudioRecord. The recording flag and the subscription are changed under the lock on this.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.rnplugin.tyrctmusicmanager.Complex;
import com.tuya.smart.rnplugin.tyrctmusicmanager.IMusicRgbListener;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class MusicRecorder {

    private AudioRecord audioRecord;
    private Disposable subscription;
    /**
     * A single named thread runs every tick, so FFTs never overlap and all reads of audioRecord
     * from the interval come from that one thread.
     */
    private Scheduler scheduler = Schedulers.from(
            Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "recorderThread");
        }
    }));

    private int sampleStep = 4;

    private IMusicRgbListener rgbListener;
    /**
     * Replaced in the constructor.
     */
    private int bufferSize = AudioRecord.getMinBufferSize(8000,16,2);

    private ArrayList<short[]> rawBuffers = new ArrayList();
    private ArrayList<int[]> spectrumBuffers = new ArrayList();
    /**
     * Rewritten on each tick to the FFT size actually used.
     */
    private int sampleCount = 256;

    private boolean recording = false;

    public MusicRecorder(int minBufferSize) {
        this.bufferSize = minBufferSize;
        bufferSize = AudioRecord.getMinBufferSize(8000, 16, 2);
        // e.g. a minimum of 1024 gives 8, and any size up to 128 gives 1.
        sampleStep = bufferSize > 128 ? bufferSize / 128 : 1;
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC, 8000, 16, 2, bufferSize);
    }

    public MusicRecorder() {
        this(AudioRecord.getMinBufferSize(8000, 16, 2));
    }

    /**
     * Radix-2 transform of TD in place. N must be a power of two and at least 2: powerCount counts
     * halvings until base reaches 1, so N = 8 gives 3 stages, while N = 1 never reaches 1.
     */
    public void fft(Complex[] TD, int N) {
        Complex t = new Complex();
        Complex sum = new Complex();
        int L = N / 2;
        int powerCount = 0;
        int base = N;
        while (true) {
            base = base / 2;
            powerCount++;
            if (base == 1) {
                break;
            }
        }
        int K = L;
        // K tracks the bit-reversed partner of i, and swapping only when i < K exchanges each pair
        // once; for N = 8 this swaps 1 with 4 and 3 with 6.
        for (int i = 1; i <= N - 2; i++) {
            //根据雷德算法交换相应项的位置
            if (i < K) {
                t = TD[K];
                TD[K] = TD[i];
                TD[i] = t;
            }
            int j = L;
            while (K >= j) {
                K = K - j;
                j = j / 2;
            }
            K = K + j;
        }
        // Stage i merges blocks of size b = 2^i; t2 holds cos f and -sin f with f = 2π·a/b, is
        // combined with TD[c + b/2] through cc, and sum and cut write the two outputs back.
        for (int i = 1; i <= powerCount; i++) // 蝶形运算
        {
            int b = (int) Math.pow(2, i);
            for (int a = 0; a < b / 2; a++) {
                double f = 6.2831853f / b * a;
                Complex t2 = new Complex();
                t2.real = Math.cos(f);
                t2.image = Math.sin(f) * -1;
                for (int c = a; c < N; c += b) {
                    Complex m = TD[c + b / 2];
                    t = m.cc(t2);
                    sum = TD[c].sum(t);
                    TD[c + b / 2] = TD[c].cut(t);
                    TD[c] = sum;
                }
            }
        }
    }

    public void release() {
        synchronized(this) {
            L.i("RecorderManager", "Start to release record!");
            // pause runs first so the interval stops touching audioRecord before the recorder is
            // released.
            pause();
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
            }
        }
    }

    public void pause() {
        synchronized(this) {
            L.i("RecorderManager", "Start to pause record!");
            if (recording) {
                // Cleared before dispose so a tick already running on the recorder thread skips
                // its work.
                recording = false;
                if (null != subscription) {
                    subscription.dispose();
                }
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
            }
        }
    }

    public void resume() {
        synchronized(this) {
            L.i("RecorderManager", "Start to resume record!");
            try {
                // Starts only from the stopped state; if the start fails, it is logged and polling
                // still begins, but ticks skip reading because the recording-state check fails.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    audioRecord.startRecording();
                }
            } catch (IllegalStateException e) {
                L.i("RecorderManager", e.getMessage());
            }
            recording = true;
            // Disposing any earlier interval keeps a single polling chain even when resume is
            // called twice.
            if (null != subscription) {
                subscription.dispose();
            }
            // interval ticks on RxJava's computation scheduler, and observeOn moves each tick onto
            // the recorder thread.
            subscription = Observable.interval(120, TimeUnit.MILLISECONDS)
                    .observeOn(scheduler)
                    .subscribe(new Consumer<Long>() {

                        // Created once per resume and reused by every tick of that subscription.
                        private short[] buffer = new short[bufferSize];
                        // Uses the same 120 ms as the interval, so a tick that arrives early is
                        // dropped instead of reading twice in quick succession.
                        private FrequencyLimiter limiter = new FrequencyLimiter();

                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (recording && limiter.tryAcquire()
                                    && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                                // Reads up to bufferSize/8 shorts; AudioRecord.read returns a
                                // negative code on error, and the next check filters that too.
                                int readLength = audioRecord.read(buffer, 0, bufferSize / 8);
                                // At least two samples are needed so that highestPowerOfTwo gives
                                // an FFT size of 2 or more.
                                if (readLength < 2) {
                                    return;
                                }
                                L.i("RecorderManager", "buffer==" + buffer.length);
                                synchronized (rawBuffers) {
                                    rawBuffers.add(buffer);
                                    // e.g. 100 samples read gives 64, so the FFT uses the first 64
                                    // and ignores the rest.
                                    sampleCount = highestPowerOfTwo(readLength);
                                    short[] readData = new short[sampleCount];
                                    System.arraycopy(buffer, 0, readData, 0, sampleCount);
                                    Complex[] src = new Complex[sampleCount];
                                    int[] dst = new int[sampleCount];
                                    for (int i = 0; i < sampleCount; i++) {
                                        src[i] = new Complex(readData[i]);
                                    }
                                    fft(src, sampleCount);

                                    for (int i = 0; i < sampleCount; i++) {
                                        dst[i] = src[i].getIntValue();
                                    }

                                    int musicData = MusicColorMapper.brightnessFromSamples(dst);
                                    // -1 means the bins summed to zero, and it is reported as
                                    // level 0.
                                    musicData = musicData < 0 ? 0: musicData;
                                    L.e("RecorderManager","LightRecorder musicData =="+musicData);
                                    int[] array = MusicColorMapper.paletteForLevel(musicData);
                                    if (rgbListener != null) {
                                        // Passes the five palette values, a fixed 100 and the
                                        // level divided by 10; e.g. level 57 sends palette5 and 5.
                                        rgbListener.onRgbChanged(array[0], array[1], array[2], array[3], array[4], (int)(100), musicData / 10);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    public void setRgbListener(IMusicRgbListener mRgbListener) {
        this.rgbListener = mRgbListener;
    }

    public void clearRgbListener() {
        rgbListener = null;
    }


    /**
     * Doubles p until it passes x, then steps back once: for 100, p runs 1, 2, …, 128 and 64 is
     * returned; an x of 0 returns 0.
     */
    private int highestPowerOfTwo(int x)
    {
        int p = 1;
        while (p <= x)
            p <<= 1;
        return p >> 1;
    }
}
