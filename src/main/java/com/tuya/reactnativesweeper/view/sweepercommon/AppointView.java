package com.tuya.reactnativesweeper.view.sweepercommon;

public class AppointView {
    public void applyResetMatrix(android.graphics.Matrix p0) {
         // TODO
    }
}
