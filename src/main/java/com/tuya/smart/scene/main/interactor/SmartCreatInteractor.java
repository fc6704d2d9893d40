package com.tuya.smart.scene.main.interactor;

public class SmartCreatInteractor {
    public Object a() {
        return null; // TODO
    }

    public Object b() {
        return null; // TODO
    }
}
