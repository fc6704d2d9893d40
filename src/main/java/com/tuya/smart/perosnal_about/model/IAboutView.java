/*
 * View contract implemented by AboutActivity, which passes itself to AboutPresenter as this view.
 */
package com.tuya.smart.perosnal_about.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/**
 * The about screen: its menu list, and the answer to the update dialog.
 */
public interface IAboutView {

    void showMenuList(List<MenuBean> menuBeans);

    void onUpdateDialogAction();
}
