package com.tuya.smart.scene.logs.interactor.bean;

public class SceneLogDetail {
}
