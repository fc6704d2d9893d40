/*
 * Click callbacks for template scene items: the tapped item with its position, and its "more"
 * action.
 */
package com.tuya.smart.scene.main.adapter.delegate;

public interface OnCreateByTemplateItemListener {
    void onItemClick(int p0, com.tuya.smart.scene.base.bean.SmartSceneBean p1);

    void onMoreClick(com.tuya.smart.scene.base.bean.SmartSceneBean p0);
}
