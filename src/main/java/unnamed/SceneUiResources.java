/*
 * Fixed resource ids for the scene guide screens, grouped by kind: drawables, view ids, layouts
 * and a full-screen dialog style. The values are literals, so they stay correct only while the
 * packaged resources keep the same ids.
 */
package unnamed;

public final class SceneUiResources {

    public static final class Drawables {
        public static final int scene_ui_guide_close_icon = 2131230846;
        /**
         * A checked and an unchecked form of the step marker, one for each state.
         */
        public static final int scene_ui_guide_layer_step_checked = 2131230847;
        public static final int scene_ui_guide_layer_step_unchecked = 2131230848;
        public static final int scene_ui_guide_next_icon = 2131230849;
    }

    public static final class Ids {
        public static final int iv_action_button = 2131365904;
        public static final int ll_circle_guide = 2131365905;
        public static final int sdv_guide_icon = 2131365906;
        public static final int svp_content = 2131365907;
        public static final int tv_guide_content = 2131365908;
    }

    public static final class Layouts {
        public static final int scene_ui_activity_guide_layer = 2131558558;
        public static final int scene_ui_fragment_guide = 2131558559;
    }

    public static final class Styles {
        public static final int UiSpec_Guide_Dialog_FullScreen_TranslucentStatus = 2131886092;
    }
}
