package com.tuya.smart.scenewidget.bean;

public class ShortcutCommandBean {
}
