package com.tuya.sdk.scene.bean;

public class LocalSceneResBean {
}
