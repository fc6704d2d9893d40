package com.tuya.smart.scene.base.manager;

public class SceneCacheDataManager {
    public static void getInstance() {
         // TODO
    }
}
