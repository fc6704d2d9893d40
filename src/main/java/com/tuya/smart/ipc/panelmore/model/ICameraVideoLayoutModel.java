/*
 * Row list, row actions and a CameraLayoutParam setter. No IPanelMoreModel lifecycle is declared,
 * so holders of this type get no destroy hook through it.
 */
package com.tuya.smart.ipc.panelmore.model;

import unnamed.CameraLayoutParam;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraVideoLayoutModel {

    List<IDisplayableItem> getDisplayItems();

    void onItemAction(String id, ICameraFunc.a eventType, boolean check);

    void setVideoLayout(CameraLayoutParam param);
}
