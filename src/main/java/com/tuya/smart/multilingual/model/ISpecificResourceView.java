/*
 * Receives one language's strings as menu beans to show as rows.
 */
package com.tuya.smart.multilingual.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/** A list page of the language debug settings. */
public interface ISpecificResourceView {
    void showMenuBeans(ArrayList<MenuBean> menuBeans);
}
