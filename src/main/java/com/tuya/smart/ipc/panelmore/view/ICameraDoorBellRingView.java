/*
 * View callbacks for the loading state and for whether the bell is paired.
 */
package com.tuya.smart.ipc.panelmore.view;

public interface ICameraDoorBellRingView {

    void hideLoading();

    void showNotPaired();

    void showLoading();

    void showPaired();
}
