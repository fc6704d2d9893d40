package com.tuya.reactnativesweeper.view.sweepercommon.property;

public interface IPropView {
    void a();
}
