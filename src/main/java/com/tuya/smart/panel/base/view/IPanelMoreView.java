/*
 * The three calls presenters make: loading indicator on, loading indicator off, and closing the
 * page.
 */
package com.tuya.smart.panel.base.view;

/**
 * The "more" page of a device or group panel, as its presenters drive it.
 */
public interface IPanelMoreView {
    void showLoading();

    void hideLoading();

    void finishActivity();
}
