// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.visionmap.layer;

/** The vision map's global layer. */
public class VisionGlobalLayer {

    /** Told once the map has drawn for the first time. */
    public interface MapInitListener {
        void onMapInit();
    }
}
