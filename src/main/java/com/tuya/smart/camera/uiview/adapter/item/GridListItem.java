package com.tuya.smart.camera.uiview.adapter.item;

import com.tuya.smart.camera.uiview.bean.ThirdControlBean;

import java.util.ArrayList;

/**
 * A grid of third-party control entries.
 */
public class GridListItem extends NormaItem {

    private ArrayList<ThirdControlBean> list;
    private int curThemeId;

    public GridListItem(String id) {
        this.id = id;
    }

    public ArrayList<ThirdControlBean> getList() {
        return list;
    }

    public void setList(ArrayList<ThirdControlBean> list) {
        this.list = list;
    }

    public int getCurThemeId() {
        return curThemeId;
    }

    public void setCurThemeId(int curThemeId) {
        this.curThemeId = curThemeId;
    }
}
