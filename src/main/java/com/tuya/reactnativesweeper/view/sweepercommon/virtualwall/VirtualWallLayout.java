package com.tuya.reactnativesweeper.view.sweepercommon.virtualwall;

public class VirtualWallLayout {
    public void applyResetMatrix(android.graphics.Matrix p0) {
         // TODO
    }
}
