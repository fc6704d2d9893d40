/*
 * Int constants for Android resources, grouped by kind into a colour, a dimension, drawables and
 * strings, with no logic of their own. Every group keeps its values in ascending order.
 */
package unnamed;

public final class AppResources9 {

    /**
     * This is a colour resource id, not a colour value, so it must be resolved through the
     * resources before it is used as a colour.
     */
    public static final class ColorIds {
        public static final int ty_theme_color_b6_n3 = 2131100729;
    }

    /**
     * This is a dimension resource id, not a size; resolve it through the resources to get pixels.
     */
    public static final class DimenIds {
        public static final int ts_14 = 2131165185;
    }

    /**
     * personal_recycler_decoration here equals
     * AppResources3.DrawableIds.personal_recycler_decoration; the other four ids are consecutive.
     */
    public static final class DrawableIds {
        public static final int personal_recycler_decoration = 2131230756;
        public static final int personal_message_icon_tab_alarm = 2131230760;
        public static final int personal_message_icon_tab_family = 2131230761;
        public static final int personal_message_icon_tab_notification = 2131230762;
        public static final int personal_recycler_menu_decoration = 2131230763;
    }

    /**
     * String ids in three families: auto_test_message_, message_, and ty_message or
     * ty_messageCenter. The values are unique within the group but not contiguous.
     */
    public static final class StringIds {
        public static final int auto_test_message_no_disturbing = 2131820972;
        public static final int auto_test_message_tag_alarm = 2131820974;
        public static final int auto_test_message_tag_family = 2131820975;
        public static final int auto_test_message_tag_notify = 2131820976;
        public static final int message_center_alarm = 2131822789;
        public static final int message_center_family = 2131822795;
        public static final int message_center_notify = 2131822802;
        public static final int message_dnd_schedule = 2131822818;
        public static final int ty_ez_status_failed_know = 2131823943;
        public static final int ty_messageCenter_autoShowInHome_tips = 2131824129;
        public static final int ty_messageCenter_change_home = 2131824130;
        public static final int ty_messageCenter_deviceRemove_tips = 2131824131;
        public static final int ty_messageCenter_deviceShowInHome_tips = 2131824132;
        public static final int ty_message_alarm_dnd_schedule_none = 2131824134;
        public static final int ty_message_alarm_dnd_schedule_off = 2131824135;
        public static final int ty_message_alarm_dnd_schedule_on = 2131824136;
        public static final int ty_message_alarm_enable = 2131824138;
        public static final int ty_message_family_enable = 2131824145;
        public static final int ty_message_info_selected_too_many = 2131824148;
        public static final int ty_message_more = 2131824150;
        public static final int ty_message_notice_enable = 2131824154;
    }
}
