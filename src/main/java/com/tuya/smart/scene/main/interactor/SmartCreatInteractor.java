package com.tuya.smart.scene.main.interactor;

public abstract class SmartCreatInteractor {
    public abstract Object a();

    public abstract Object b();
}
