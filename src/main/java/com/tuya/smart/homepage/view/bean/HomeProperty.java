/*
 * Holds two home-page settings, the card layout Style and whether the user is an admin; style
 * stays null and admin false until set.
 */
package com.tuya.smart.homepage.view.bean;

public class HomeProperty {
    private Style style;
    private boolean admin;

    public Style getStyle() {
        return style;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setStyle(Style style) {
        this.style = style;
    }
}
