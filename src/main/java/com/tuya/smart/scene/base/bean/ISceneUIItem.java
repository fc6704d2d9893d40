/*
 * Marker interface with no methods, implemented by the scene list's row types such as
 * SceneTitleItemBean and SmartSceneBean.
 */
package com.tuya.smart.scene.base.bean;

public interface ISceneUIItem {
}
