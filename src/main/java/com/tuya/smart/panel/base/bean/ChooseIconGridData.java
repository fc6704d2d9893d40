/*
 * Plain holder for one cell of the icon chooser's grid; selected starts false, so a new cell reads
 * as unselected until setSelected(true) is called.
 */
package com.tuya.smart.panel.base.bean;

/**
 * A cell of the icon chooser's grid: a group title (type 1, value = tag) or a picture (type 2,
 * value = URL).
 */
public class ChooseIconGridData {
    private int type;
    private String value;
    private boolean selected;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
