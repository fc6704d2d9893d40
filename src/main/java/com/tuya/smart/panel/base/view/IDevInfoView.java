package com.tuya.smart.panel.base.view;

import com.tuyasmart.stencil.bean.IMenuBean;

import java.util.ArrayList;

/**
 * The device information screen.
 */
public interface IDevInfoView {
    /** Shows the rows: title = what, subtitle = the device's value. */
    void updateMenuList(ArrayList<IMenuBean> rows);
}
