/*
 * Model contract for the about screen: it builds the menu rows from three flags and is released
 * with onDestroy.
 */
package com.tuya.smart.perosnal_about.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/**
 * The about screen's menu rows.
 */
public interface IAboutModel {

    List<MenuBean> getMenuBeans(boolean isFront, boolean isNeedPrivacy, boolean isNeedServiceProtocol);

    void onDestroy();
}
