package com.tuya.smart.homepage.view.bean;

public class HomeProperty {
    private Style style;

    public void setStyle(Style style) {
        this.style = style;
    }
}
