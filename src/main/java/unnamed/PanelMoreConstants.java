/*
 * Names the row kinds of the "more" page through two equal routes: static getters, each of which
 * calls the single Accessor instance, and that instance's own methods. Most kinds are read from
 * MenuTags.PanelMoreConstantsAccessor on every call with no caching, so a change there changes
 * what both routes return. The image, name and position kinds are literals kept here. Both classes
 * have private constructors, so accessor is the only Accessor created, and nothing here holds
 * state that could change.
 */
package unnamed;

/**
 * The row kinds of a device's "more" page: MenuTags' type strings (the values configList.json
 * names), plus the three header rows (picture, name, position). Readable as
 * PanelMoreConstants.getX() and through PanelMoreConstants.accessor.
 */
public final class PanelMoreConstants {

    /**
     * Created once with the class; every static getter below reads through it, so the two routes
     * always return the same string.
     */
    public static final Accessor accessor = new Accessor();

    private PanelMoreConstants() {
    }

    /**
     * Each method either returns a literal or forwards to the same-named
     * MenuTags.PanelMoreConstantsAccessor method, passing its value through unchanged.
     */
    public static final class Accessor {
        private Accessor() {
        }

        public String getAddIconToHomeScreenType() {
            return MenuTags.PanelMoreConstantsAccessor.getAddIconToHomeScreenType();
        }

        public String getBindMultiControlLinkType() {
            return MenuTags.PanelMoreConstantsAccessor.getBindMultiControlLinkType();
        }

        public String getCheckDeviceNetworkType() {
            return MenuTags.PanelMoreConstantsAccessor.getCheckDeviceNetworkType();
        }

        public String getCheckFirmwareUpdateType() {
            return MenuTags.PanelMoreConstantsAccessor.getCheckFirmwareUpdateType();
        }

        public String getDeviceFromType() {
            return MenuTags.PanelMoreConstantsAccessor.getDeviceFromType();
        }

        public String getDeviceImageType() {
            // One of the three kinds written here as literals instead of read from MenuTags;
            // changing it changes both routes.
            return "device_image";
        }

        public String getDeviceInfoType() {
            return MenuTags.PanelMoreConstantsAccessor.getDeviceInfoType();
        }

        public String getDeviceNameType() {
            // Second literal kind; both routes give exactly "device_name".
            return "device_name";
        }

        public String getDeviceNetInfoType() {
            return MenuTags.PanelMoreConstantsAccessor.getDeviceNetInfoType();
        }

        public String getDevicePositionType() {
            // Third literal kind; both routes give exactly "device_position".
            return "device_position";
        }

        public String getEmptyType() {
            return MenuTags.PanelMoreConstantsAccessor.getEmptyType();
        }

        public String getFooterType() {
            return MenuTags.PanelMoreConstantsAccessor.getFooterType();
        }

        public String getGotH5Type() {
            return MenuTags.PanelMoreConstantsAccessor.getGotH5Type();
        }

        public String getGroupCreateType() {
            return MenuTags.PanelMoreConstantsAccessor.getGroupCreateType();
        }

        public String getGroupEditDevicesType() {
            return MenuTags.PanelMoreConstantsAccessor.getGroupEditDevicesType();
        }

        public String getHeaderType() {
            return MenuTags.PanelMoreConstantsAccessor.getHeaderType();
        }

        public String getHelpAndFeedbackType() {
            return MenuTags.PanelMoreConstantsAccessor.getHelpAndFeedbackType();
        }

        public String getLinkDeviceType() {
            return MenuTags.PanelMoreConstantsAccessor.getLinkDeviceType();
        }

        public String getOffLineWarnType() {
            return MenuTags.PanelMoreConstantsAccessor.getOffLineWarnType();
        }

        public String getPanelShareType() {
            return MenuTags.PanelMoreConstantsAccessor.getPanelShareType();
        }

        public String getSceneAndAutomationType() {
            return MenuTags.PanelMoreConstantsAccessor.getSceneAndAutomationType();
        }

        public String getSectionOtherType() {
            return MenuTags.PanelMoreConstantsAccessor.getSectionOtherType();
        }

        public String getShowInfraredGatewaySubDeviceType() {
            return MenuTags.PanelMoreConstantsAccessor.getShowInfraredGatewaySubDeviceType();
        }

        public String getSubDeviceMigrateType() {
            return MenuTags.PanelMoreConstantsAccessor.getSubDeviceMigrateType();
        }

        public String getSyncControlType() {
            return MenuTags.PanelMoreConstantsAccessor.getSyncControlType();
        }

        public String getThirdPartyControlType() {
            return MenuTags.PanelMoreConstantsAccessor.getThirdPartyControlType();
        }
    }

    /**
     * Every static getter below only forwards to the accessor method of the same name, so
     * PanelMoreConstants.getX() and PanelMoreConstants.accessor.getX() always agree.
     */
    public static String getAddIconToHomeScreenType() {
        return accessor.getAddIconToHomeScreenType();
    }

    public static String getBindMultiControlLinkType() {
        return accessor.getBindMultiControlLinkType();
    }

    public static String getCheckDeviceNetworkType() {
        return accessor.getCheckDeviceNetworkType();
    }

    public static String getCheckFirmwareUpdateType() {
        return accessor.getCheckFirmwareUpdateType();
    }

    public static String getDeviceFromType() {
        return accessor.getDeviceFromType();
    }

    /**
     * Reaches the literal held in Accessor, not MenuTags, as the name and position getters do.
     */
    public static String getDeviceImageType() {
        return accessor.getDeviceImageType();
    }

    public static String getDeviceInfoType() {
        return accessor.getDeviceInfoType();
    }

    public static String getDeviceNameType() {
        return accessor.getDeviceNameType();
    }

    public static String getDeviceNetInfoType() {
        return accessor.getDeviceNetInfoType();
    }

    public static String getDevicePositionType() {
        return accessor.getDevicePositionType();
    }

    public static String getEmptyType() {
        return accessor.getEmptyType();
    }

    public static String getFooterType() {
        return accessor.getFooterType();
    }

    public static String getGotH5Type() {
        return accessor.getGotH5Type();
    }

    public static String getGroupCreateType() {
        return accessor.getGroupCreateType();
    }

    public static String getGroupEditDevicesType() {
        return accessor.getGroupEditDevicesType();
    }

    public static String getHeaderType() {
        return accessor.getHeaderType();
    }

    public static String getHelpAndFeedbackType() {
        return accessor.getHelpAndFeedbackType();
    }

    public static String getLinkDeviceType() {
        return accessor.getLinkDeviceType();
    }

    public static String getOffLineWarnType() {
        return accessor.getOffLineWarnType();
    }

    public static String getPanelShareType() {
        return accessor.getPanelShareType();
    }

    public static String getSceneAndAutomationType() {
        return accessor.getSceneAndAutomationType();
    }

    public static String getSectionOtherType() {
        return accessor.getSectionOtherType();
    }

    public static String getShowInfraredGatewaySubDeviceType() {
        return accessor.getShowInfraredGatewaySubDeviceType();
    }

    public static String getSubDeviceMigrateType() {
        return accessor.getSubDeviceMigrateType();
    }

    public static String getSyncControlType() {
        return accessor.getSyncControlType();
    }

    public static String getThirdPartyControlType() {
        return accessor.getThirdPartyControlType();
    }
}
