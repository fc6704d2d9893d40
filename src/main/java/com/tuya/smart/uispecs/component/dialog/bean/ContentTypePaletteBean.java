/*
 * Holder for a colour palette page that adds only the colour strings, stored as given without
 * parsing.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * A colour palette page: the colours as "#rrggbb" strings (or without the "#").
 */
public class ContentTypePaletteBean extends AbsContentTypeViewBean {

    private String[] colors;

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }
}
