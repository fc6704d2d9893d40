/*
 * Minimal view contract that only shows and hides loading.
 */
package com.tuya.smart.ipc.panelmore.view;

public interface ICameraLoadView {

    void hideLoading();

    void showLoading();
}
