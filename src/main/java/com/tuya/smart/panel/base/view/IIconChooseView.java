package com.tuya.smart.panel.base.view;

import com.tuya.smart.panel.base.bean.ChooseIconGridData;

import java.util.List;

/**
 * The icon chooser screen.
 */
public interface IIconChooseView {
    /** Shows the grid cells. */
    void showIcons(List<ChooseIconGridData> cells);
}
