/*
 * View callbacks that only show or hide a loading indicator.
 */
package com.tuya.smart.login.base.view;

public interface IExperienctExitView {

    void showLoading();

    void hideLoading();
}
