/*
 * Flattens grouped menu items into MenuBean rows. It copies each group into an ArrayList, the type
 * MenuBeanUtils.toMenuBeans takes, and hands the whole conversion to that method.
 */
package com.tuya.smart.perosnal_about.utils;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuBeanUtils;

/**
 * Turns groups of menu items into the rows of a menu list (dividers as MenuBeanUtils sets them).
 */
public class MenuUtils {

    /** Names the statistics event of a row made from an item. */
    public interface ChangeToMenuBeans {
        void setAboutEventName(MenuBean menuBean, IMenuBean iMenuBean);
    }

    public static List<MenuBean> toMenuBeans(List<List<IMenuBean>> groups) {
        // The copy is shallow: only the list containers are new, and the items themselves are
        // shared.
        ArrayList<ArrayList<IMenuBean>> copy = new ArrayList<>();
        for (List<IMenuBean> group : groups) {
            copy.add(new ArrayList<>(group));
        }
        return MenuBeanUtils.toMenuBeans(copy);
    }
}
