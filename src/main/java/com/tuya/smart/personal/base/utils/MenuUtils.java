/*
 * Converts grouped menu entries into a flat list of rows, then lets a ChangeToMenuBeans callback
 * fill each row from the entry it came from. The config path and the default path reach the same
 * conversion, and the filling walks every group with one running index.
 */
package com.tuya.smart.personal.base.utils;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuBeanUtils;

public class MenuUtils {

    /** Menu groups (from a config) to the flat list of menu rows, with MenuBeanUtils' dividers. */
    public static List<MenuBean> getConfigMenuBeans(List<List<IMenuBean>> groups, Object style) {
        // Each group is copied into an ArrayList because MenuBeanUtils.toMenuBeans takes ArrayList
        // groups; the entries themselves are shared, not copied.
        ArrayList<ArrayList<IMenuBean>> lists = new ArrayList<>();
        for (List<IMenuBean> group : groups) {
            lists.add(new ArrayList<>(group));
        }
        return MenuBeanUtils.toMenuBeans(lists);
    }

    /** Fills in what a menu row built from an entry needs beyond the entry (its event name, ...). */
    public interface ChangeToMenuBeans {
        void fillMenuBean(MenuBean menuBean, IMenuBean menuBeanSrc);
    }

    /** Config groups to menu rows; each row then filled in by the changer from its entry. */
    public static List<MenuBean> toConfigMenuBeans(List<List<IMenuBean>> groups, ChangeToMenuBeans changer) {
        // The rows are built first and then filled in place, so the list returned is the same list
        // the changer modified.
        List<MenuBean> menuBeans = getConfigMenuBeans(groups, null);
        fill(groups, menuBeans, changer);
        return menuBeans;
    }

    /** The default layout's groups to menu rows, filled in the same way. */
    public static List<MenuBean> toDefaultMenuBeans(List<List<IMenuBean>> groups, ChangeToMenuBeans changer) {
        List<MenuBean> menuBeans = getDefaultMenuBeans(groups, null);
        fill(groups, menuBeans, changer);
        return menuBeans;
    }

    /** The rows stand in the entries' order, one a row. */
    private static void fill(List<List<IMenuBean>> groups, List<MenuBean> menuBeans, ChangeToMenuBeans changer) {
        // One index runs across all groups: with groups [[a,b],[c]], a fills row 0, b fills row 1
        // and c fills row 2.
        int index = 0;
        for (List<IMenuBean> group : groups) {
            for (IMenuBean src : group) {
                // If the row list is shorter than the number of entries, menuBeans.get throws
                // IndexOutOfBoundsException here.
                changer.fillMenuBean(menuBeans.get(index++), src);
            }
        }
    }

    /** The default layout's groups to menu rows, the same way. */
    public static List<MenuBean> getDefaultMenuBeans(List<List<IMenuBean>> groups, Object style) {
        return getConfigMenuBeans(groups, style);
    }
}
