/*
 * Keeps its own copy of the menu rows next to the parent adapter, so that getItem can return a row
 * by position.
 */
package com.tuyasmart.stencil.adapter;

import android.content.Context;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuListAdapter;

/**
 * The menu list adapter whose rows can be read back by position (BorderDecoration reads each
 * row's border).
 */
public class MenuList2Adapter extends MenuListAdapter {
    private final List<MenuBean> items = new ArrayList<>();

    public MenuList2Adapter(Context context) {
        super(context);
    }

    @Override
    public void setMenuBeans(List<MenuBean> menuBeans) {
        // Clearing first makes a new list replace the old one instead of appending to it. A null
        // list leaves the copy empty but is still passed to the parent.
        items.clear();
        if (menuBeans != null) {
            items.addAll(menuBeans);
        }
        super.setMenuBeans(menuBeans);
    }

    public MenuBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list that was last set.
        return items.get(position);
    }
}
