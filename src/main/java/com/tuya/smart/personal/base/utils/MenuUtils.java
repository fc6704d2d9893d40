package com.tuya.smart.personal.base.utils;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuBeanUtils;

public class MenuUtils {

    /** Menu groups (from a config) to the flat list of menu rows, with MenuBeanUtils' dividers. */
    public static List<MenuBean> a(List<List<IMenuBean>> groups, Object style) {
        ArrayList<ArrayList<IMenuBean>> lists = new ArrayList<>();
        for (List<IMenuBean> group : groups) {
            lists.add(new ArrayList<>(group));
        }
        return MenuBeanUtils.toMenuBeans(lists);
    }

    /** The default layout's groups to menu rows, the same way. */
    public static List<MenuBean> b(List<List<IMenuBean>> groups, Object style) {
        return a(groups, style);
    }
}
