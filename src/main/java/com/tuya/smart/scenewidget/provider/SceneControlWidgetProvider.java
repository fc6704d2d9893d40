package com.tuya.smart.scenewidget.provider;

public class SceneControlWidgetProvider {
}
