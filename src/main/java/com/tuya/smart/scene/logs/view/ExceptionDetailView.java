/*
 * Callback for a screen that shows a run's exception detail list.
 */
package com.tuya.smart.scene.logs.view;

public interface ExceptionDetailView {
    void showExceptionDetail(java.util.List<com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail> p0);
}
