/*
 * Holds bool, dimension, id, layout and string constants under separate holders, some named by
 * kind in two spellings (IdRes and id, LayoutRes and layout, StringRes and string). Values here
 * repeat others by name: Dimens.dp_8 equals AppResources13.dimen.dp_8, and StringRes.loading
 * equals AppResource.StringRes.loading.
 */
package unnamed;

public final class AppResources {

    /**
     * Two consecutive values, 2131034151 and 2131034152.
     */
    public static final class BoolRes {
        public static final int is_need_ble_support = 2131034151;
        public static final int is_need_blemesh_support = 2131034152;
    }

    public static final class Dimens {
        public static final int dp_8 = 2131165184;
    }

    /**
     * Takes 2131365643 and 2131365644, continuing after AppResource.id's last value.
     */
    public static final class IdRes {
        public static final int ivIcon = 2131365643;
        public static final int tvName = 2131365644;
    }

    /**
     * Takes 2131558404; the three constants in layout below continue from 2131558405 to
     * 2131558407.
     */
    public static final class LayoutRes {
        public static final int config_item_device_config_help = 2131558404;
    }

    public static final class StringIds {
        public static final int scene_action_device_maybe_removed = 2131823188;
    }

    /**
     * ty_activator_dialog_add_dev takes 2131824665, between
     * AppResource.StringRes.config_new_device and AppResources13.StringIds.got_it.
     */
    public static final class StringRes {
        public static final int loading = 2131822674;
        public static final int ty_activator_dialog_add_dev = 2131824665;
    }

    /**
     * etSSID to tvFreq run from 2131365645 to 2131365648.
     */
    public static final class id {
        public static final int etSSID = 2131365645;
        public static final int ivLock = 2131365646;
        public static final int ivRSSI = 2131365647;
        public static final int tvFreq = 2131365648;
    }

    public static final class layout {
        public static final int config_wifi_item_wifi_choose = 2131558405;
        public static final int config_wifi_item_wifi_hotspot_choose = 2131558406;
        public static final int config_wifi_item_wifi_hotspot_other = 2131558407;
    }

    /**
     * The only constant in this holder.
     */
    public static final class string {
        public static final int build_commitid = 2131821186;
    }
}
