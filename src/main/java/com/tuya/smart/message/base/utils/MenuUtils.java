/*
 * Adapts menu groups given as any List to the ArrayList-of-ArrayList form that MenuBeanUtils
 * takes.
 */
package com.tuya.smart.message.base.utils;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuBeanUtils;

public class MenuUtils {

    /**
     * Menu groups to the flat list of menu rows, with the dividers MenuBeanUtils gives.
     */
    public static List<MenuBean> toMenuBeans(List<List<IMenuBean>> groups) {
        // Each group is copied into a new ArrayList, so the caller's lists are left unchanged;
        // groups must be non-null.
        ArrayList<ArrayList<IMenuBean>> lists = new ArrayList<>();
        for (List<IMenuBean> group : groups) {
            lists.add(new ArrayList<>(group));
        }
        return MenuBeanUtils.toMenuBeans(lists);
    }
}
