/*
 * Holds fixed integer resource id constants in a nested IntegerRes class, as public static finals
 * that can be read directly without creating an instance.
 */
package unnamed;

public final class ResourceIds9 {

    public final static class IntegerRes {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_allow_stacked_button_bar = 2131034113;
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        public static final int is_need_blemesh_support = 2131034152;
        public static final int is_security_support = 2131034161;
        public static final int mtrl_btn_textappearance_all_caps = 2131034179;
    }
}
