/*
 * Callbacks a control board receives: redraw itself, open a function page, or open the
 * more-functions page, each page call taking one untyped argument.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.view;

public interface IControlBoardView {

    void refreshBoard();

    void openFunctionPage(Object p0);

    void openMoreFunctionPage(Object p0);
}
