/*
 * A callback that lets the presenter close the scene choice page.
 */
package com.tuya.smart.scene.action.view;

public interface IChooseSmartView {
    void finishActivity();
}
