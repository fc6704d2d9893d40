/*
 * Int constants for Android resources, grouped by kind into drawables, view ids, layouts and
 * styles, with no logic of their own.
 */
package unnamed;

public final class AppResources8 {

    public static final class drawable {
        public static final int uispecs_bg_dialog_center = 2131230758;
        public static final int uispecs_bg_dialog_no_space = 2131230759;
    }

    /**
     * View ids. The four ll_ values and tv_title lie apart from the five consecutive experience
     * and feature ids, so the ids are not one contiguous range.
     */
    public static final class id {
        public static final int ll_content = 2131363072;
        public static final int ll_footer = 2131363101;
        public static final int ll_title = 2131363175;
        public static final int tv_title = 2131364704;
        public static final int btn_experience_continue = 2131365703;
        public static final int tv_experience_subtitle = 2131365704;
        public static final int tv_experience_title = 2131365705;
        public static final int tv_feature_content = 2131365706;
        public static final int tv_feature_title = 2131365707;
    }

    /**
     * Five layout ids with consecutive values, all named login_.
     */
    public static final class layout {
        public static final int login_experience_dialog = 2131558426;
        public static final int login_item_experience_feature = 2131558427;
        public static final int login_item_experience_head = 2131558428;
        public static final int login_layout_experience_dialog_footer_confirm = 2131558429;
        public static final int login_layout_experience_dialog_title = 2131558430;
    }

    /**
     * Three style ids with consecutive values; pass one wherever a style resource id is expected.
     */
    public static final class style {
        public static final int FamilyDialog = 2131886081;
        public static final int dialogBottomAnimation = 2131886082;
        public static final int dialogCenterAnimation = 2131886083;
    }
}
