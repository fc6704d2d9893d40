package com.tuya.smart.data.api;

public abstract class AbsSceneDataService {
    public Object a() {
        return null; // TODO
    }
}
