package com.tuya.reactnativesweeper.view.sweepercommon.virtualwall;

public abstract class VirtualWallLayout {
    public abstract void applyResetMatrix(android.graphics.Matrix p0);
}
