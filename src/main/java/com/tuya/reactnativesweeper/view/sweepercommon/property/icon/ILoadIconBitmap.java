package com.tuya.reactnativesweeper.view.sweepercommon.property.icon;

public interface ILoadIconBitmap {
    void a();
}
