package com.tuya.smart.domain.api.callback;

public interface ISceneListenerCallback {
}
