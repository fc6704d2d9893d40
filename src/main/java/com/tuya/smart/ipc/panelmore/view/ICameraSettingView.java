/*
 * The three overloads of a differ only by their parameters: a row list, an Intent, or an Intent
 * with a request code.
 */
package com.tuya.smart.ipc.panelmore.view;

import android.content.Intent;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The camera settings screen: its rows, the screens it opens, and its messages.
 */
public interface ICameraSettingView {

    void showLoading();

    void hideLoading();

    /**
     * Takes a string resource id, not text.
     */
    void showToast(int resId);

    /** Shows the rows. */
    void a(List<IDisplayableItem> items);

    /** Reports an outcome by its code (11102, 11103, ...). */
    void showResult(int code);

    /** Opens another screen. */
    void a(Intent intent);

    /** Opens another screen for a result. */
    void a(Intent intent, int requestCode);

    void c();

    void showDeviceDetail();
}
