package com.tuya.reactnativesweeper.view.sweepercommon.map;

public interface ISweeperMapUpdateListener {
    void onMapBitmapUpdate(android.graphics.Bitmap p0, Integer p1, Integer p2);
}
