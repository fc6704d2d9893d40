/*
 * Immutable border style that can only be made through the two factory methods, each of which
 * returns a new instance. The private codes 1 and 2 tell the two styles apart, so exactly one of
 * isMiddle and isThinMiddle is true for any instance.
 */
package com.tuyasmart.stencil.bean;

/**
 * How a menu row's border is drawn: a middle divider or a thin middle divider.
 */
public class BorderBean {

    private static final int MIDDLE = 1;

    private static final int THIN_MIDDLE = 2;

    private final int type;

    private BorderBean(int type) {
        this.type = type;
    }

    public static BorderBean middle() {
        return new BorderBean(MIDDLE);
    }

    public static BorderBean thinMiddle() {
        return new BorderBean(THIN_MIDDLE);
    }

    public boolean isMiddle() {
        return type == MIDDLE;
    }

    public boolean isThinMiddle() {
        return type == THIN_MIDDLE;
    }
}
