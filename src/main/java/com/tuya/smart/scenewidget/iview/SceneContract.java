package com.tuya.smart.scenewidget.iview;

public interface SceneContract {
}
