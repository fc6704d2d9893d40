/*
 * Lists the kinds of page; a ContentViewPagerBean pairs one of these constants with its page data
 * bean.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * The kinds of page a content dialog can show.
 */
public enum ContentTypeEnum {
    TYPE_NUMBERPICKER,
    TYPE_FOMMATER_NUMBERPICKER,
    TYPE_COUNT_DOWN,
    TYPE_COUNT_DOWN_HM,
    TYPE_SEEKBAR,
    TYPE_SINGLECHOOSE,
    TYPE_SWITCH,
    TYPE_PALETTE,
    TYPE_CHOOSE_ICON,
    TYPE_CHOOSE_PIC,
    TYPE_LIST_ITEM,
    TYPE_LIGHT_COLOR_NEW,
    TYPE_LIGHT_COLOR_OLD,
    TYPE_LIGHT_WHITE_B,
    TYPE_LIGHT_WHITE_BAT
}
