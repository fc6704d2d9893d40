/*
 * A marker interface for action presenters; it declares no methods.
 */
package com.tuya.smart.scene.action.presenter;

public interface IActionPresenter {
}
