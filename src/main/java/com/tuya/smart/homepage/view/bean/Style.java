/*
 * Read through HomeProperty.getStyle, which returns null until a style is set.
 */
package com.tuya.smart.homepage.view.bean;

/**
 * How the home page lays out device cards: few large cards or many small ones.
 */
public enum Style {
    TYPE_FEW,
    TYPE_MULTI
}
