/*
 * Thin forwards to the personal pages' MenuUtils with the same groups and style: a calls
 * getConfigMenuBeans and b calls getDefaultMenuBeans. Each returns that list unchanged, and
 * nothing is checked or copied here.
 */
package com.tuya.smart.safety.base.utils;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The account-security page's menu groups to menu rows, as the personal pages build them. */
public class MenuUtils {

    public static List<MenuBean> a(List<List<IMenuBean>> groups, Object style) {
        return com.tuya.smart.personal.base.utils.MenuUtils.getConfigMenuBeans(groups, style);
    }

    public static List<MenuBean> b(List<List<IMenuBean>> groups, Object style) {
        return com.tuya.smart.personal.base.utils.MenuUtils.getDefaultMenuBeans(groups, style);
    }
}
