/*
 * startMusicRecord creates the MusicRecorder on first use and then resumes it. Its listener copies
 * each colour into a WritableMap and hands it to MapConverter.a with the event name.
 * pauseMusicRecord pauses the recorder, and teardown detaches, releases and drops it. The volume
 * calls go straight to one VolumeRecorder made with the module. The music calls synchronize on the
 * module, so creation, pause and teardown never interleave.
 */
package com.tuya.smart.rnplugin.tyrctmusicmanager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import unnamed.MapConverter;
import unnamed.MusicRecorder;
import unnamed.VolumeRecorder;

/**
 * Native module of the panel's microphone helpers: the music-to-colour recorder (its colours go
 * to JS as "musicRgbChange" events) and the volume recorder (its own "audioRecorderChange"
 * events).
 */
public class TYRCTMusicManager extends ReactContextBaseJavaModule {

    /**
     * Null until the first start and again after teardown; pausing keeps it.
     */
    private MusicRecorder musicRecorder;
    private final VolumeRecorder volumeRecorder = new VolumeRecorder();

    public TYRCTMusicManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TYRCTMusicManager";
    }

    @ReactMethod
    public synchronized void startMusicRecord() {
        // Repeated starts reuse the recorder, so the listener is attached only once.
        if (musicRecorder == null) {
            musicRecorder = new MusicRecorder();
            musicRecorder.setRgbListener(new IMusicRgbListener() {
                @Override
                public void onRgbChanged(int r, int g, int b, int level1, int level2, int max, int step) {
                    WritableMap data = Arguments.createMap();
                    data.putInt("red", r);
                    data.putInt("green", g);
                    data.putInt("blue", b);
                    data.putInt("level1", level1);
                    data.putInt("level2", level2);
                    data.putInt("max", max);
                    data.putInt("step", step);
                    MapConverter.a(getReactApplicationContext(), "musicRgbChange", data);
                }
            });
        }
        musicRecorder.resume();
    }

    @ReactMethod
    public synchronized void pauseMusicRecord() {
        // Pausing before any start does nothing.
        if (musicRecorder != null) {
            musicRecorder.pause();
        }
    }

    @ReactMethod
    public void startVolumeRecord() {
        // The volume start and stop are not synchronized; they only forward to volumeRecorder.
        volumeRecorder.start(getReactApplicationContext());
    }

    @ReactMethod
    public void stopVolumeRecord() {
        volumeRecorder.stop();
    }

    @Override
    public synchronized void onCatalystInstanceDestroy() {
        volumeRecorder.stop();
        if (musicRecorder != null) {
            musicRecorder.clearRgbListener();
            musicRecorder.release();
            // Nulling the field means a start after teardown builds a fresh recorder and listener.
            musicRecorder = null;
        }
    }
}
