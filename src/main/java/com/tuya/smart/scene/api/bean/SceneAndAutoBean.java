/*
 * An empty bean type, returned by AbsSceneCommonService.convertScene.
 */
package com.tuya.smart.scene.api.bean;

public class SceneAndAutoBean {
}
