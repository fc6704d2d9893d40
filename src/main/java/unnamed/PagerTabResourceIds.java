/*
 * Fixed integer ids for the pager tab's views and its image tab layout, grouped by kind so code
 * can use names instead of the numbers.
 */
package unnamed;

public final class PagerTabResourceIds {

    public static final class PagerTabIds {
        public static final int icon = 2131362642;
        public static final int iv_dot = 2131362803;
        public static final int rl_rv = 2131363737;
        public static final int tv_iconfont = 2131364464;
        public static final int tv_title = 2131364704;
    }

    public static final class PagerTabLayouts {
        public static final int uispecs_layout_pagertab_imagetabview = 2131558459;
    }
}
