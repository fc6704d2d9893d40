package com.tuya.reactnativesweeper.view.visionmap.layer;

/** The vision map's global layer. */
public class VisionGlobalLayer {

    /** Told once the map has drawn for the first time. */
    public interface MapInitListener {
        void onMapInit();
    }
}
