package com.tuya.smart.homepage.view.bean;

public class Style {
    public static final int TYPE_FEW = 0;
    public static final int TYPE_MULTI = 0;
}
