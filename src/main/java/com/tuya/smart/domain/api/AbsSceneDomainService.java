package com.tuya.smart.domain.api;

public abstract class AbsSceneDomainService {
    public Object a() {
        return null; // TODO
    }

    public Object b() {
        return null; // TODO
    }
}
