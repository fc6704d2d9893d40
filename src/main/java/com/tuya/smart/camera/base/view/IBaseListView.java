/*
 * Declares the view side of a list screen, which a caller drives: it switches a loading indicator
 * on and off, hands over the rows and passes an Intent to open.
 */
package com.tuya.smart.camera.base.view;

import android.content.Intent;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * A camera settings screen showing a list of rows.
 */
public interface IBaseListView {

    void showLoading();

    void hideLoading();

    /** Shows the rows. */
    void a(List<IDisplayableItem> items);

    /** Opens another screen. */
    void a(Intent intent);
}
