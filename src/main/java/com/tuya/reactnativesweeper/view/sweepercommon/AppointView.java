package com.tuya.reactnativesweeper.view.sweepercommon;

public abstract class AppointView {
    public abstract void applyResetMatrix(android.graphics.Matrix p0);
}
