/*
 * Loading state and a low-power tip, plus a method a that takes a row list.
 */
package com.tuya.smart.ipc.panelmore.view;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraElectricView {

    void showLoading();

    void hideLoading();

    void showLowPowerTip();

    void a(List<IDisplayableItem> p0);
}
