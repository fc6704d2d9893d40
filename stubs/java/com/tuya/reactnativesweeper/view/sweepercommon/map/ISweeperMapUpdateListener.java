// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.sweepercommon.map;

public interface ISweeperMapUpdateListener {
    void onMapBitmapUpdate(android.graphics.Bitmap p0, Integer p1, Integer p2);
}
