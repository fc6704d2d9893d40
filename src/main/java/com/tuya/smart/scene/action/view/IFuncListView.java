/*
 * Callbacks from the task function presenter to its list page: fill or refresh the rows, show an
 * error or a toast, and close.
 */
package com.tuya.smart.scene.action.view;

import java.util.ArrayList;
import com.tuyasmart.stencil.bean.MenuBean;

public interface IFuncListView {
    void showFuncList(java.util.List<com.tuyasmart.stencil.bean.MenuBean> menus);

    void showError(String message);

    void finishActivity();

    void updateFuncList(ArrayList<MenuBean> menuList);

    void showToast(String errorMsg);
}
