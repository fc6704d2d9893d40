/*
 * Holds the string keys that menu config entries carry in their type field, along with a set of
 * float constants. PanelMoreCloudSource compares each entry's type with these keys to decide which
 * menu item to build, so a key has to match the config text exactly.
 */
package unnamed

class MenuTags {
    /**
     * The companion is named, but its members are still read as MenuTags.headerType without naming
     * it.
     */
    companion object PanelMoreConstantsAccessor {
        val headerType: String = "header"

        val deviceInfoType: String = "device_info"

        val groupEditDevicesType: String = "group_edit_devices"

        val subDeviceMigrateType: String = "sub_device_migrate"

        val deviceNetInfoType: String = "device_net_info"

        val sceneAndAutomationType: String = "scene_and_automation"

        /**
         * This key uses a hyphen, not an underscore like the other keys, so config entries must
         * spell it the same way to match.
         */
        val thirdPartyControlType: String = "third-party_control"

        val offLineWarnType: String = "off_line_warn"

        val deviceFromType: String = "device_from"

        val bindMultiControlLinkType: String = "bind_multi_control_link"

        val syncControlType: String = "sync_control"

        val panelShareType: String = "panel_share_group_or_device"

        val groupCreateType: String = "group_create"

        val linkDeviceType: String = "link_device"

        val checkDeviceNetworkType: String = "check_device_network"

        /**
         * The group menu skips entries of this type outright instead of building them.
         */
        val helpAndFeedbackType: String = "help_and_feedback"

        val addIconToHomeScreenType: String = "add_icon_to_home_screen"

        val checkFirmwareUpdateType: String = "check_firmware_update"

        private val sectionType: String = "section"

        val sectionOtherType: String = "section_other"

        private val sectionOffLineWarnType: String = "section_off_line_warn"

        val footerType: String = "footer"

        /**
         * Entries of this type pass their height value, together with their order, to addCountMenu
         * in both the device menu and the group menu.
         */
        val emptyType: String = "empty"

        /**
         * Neither builder in PanelMoreCloudSource checks this key, so such entries fall to the url
         * fallback and appear as web menus only when they carry a url.
         */
        val gotH5Type: String = "got_h5"

        val showInfraredGatewaySubDeviceType: String = "show_infrared_gateway_sub_device"

        val dimension1: Float = 1F

        val dimension6: Float = 6F

        val dimension9: Float = 9F

        val dimension15: Float = 15F

        val dimension16: Float = 16F

        val dimension18: Float = 18F

        val dimension21a: Float = 21f

        val dimension21b: Float = 21f

        private val dimension23_9: Float = 23.9f

        val dimension24: Float = 24F

        private val dimension26_9: Float = 26.9f

        val dimension27: Float = 27f

        val dimension30: Float = 30f

        val dimension32: Float = 32F

        val dimension33: Float = 33f

        val dimension36: Float = 36f

        val dimension39: Float = 39f

        val dimension42: Float = 42f

        val dimension45: Float = 45f

        val dimension48: Float = 48F

        val dimension51: Float = 51f

        val dimension54: Float = 54F

        val dimension55: Float = 55f

        val dimension57: Float = 57f

        val dimension60: Float = 60F

        val dimension61: Float = 61f

        val dimension63: Float = 63f

        val dimension66: Float = 66f

    }

}
