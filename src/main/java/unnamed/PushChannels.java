/*
 * Describes notification channels as three index-aligned arrays of ids, localized names and
 * importance values. It also maps a sound resource name to one of those importance values.
 */
package unnamed;

public class PushChannels {

    public static final String[] CHANNEL_IDS = {"tuya_common", "tuya_shortbell", "tuya_longbell", "tuya_doorbell", "tuya_warnbell"};
    /**
     * Names are read from the application's resources when the class is first used, so
     * AppServices.getApplication() must already work at that point.
     */
    public static final String[] CHANNEL_NAMES = {
            AppServices.getApplication().getString(PushResources.StringRes.push_channel_common),
            AppServices.getApplication().getString(PushResources.StringRes.push_channel_shortbell),
            AppServices.getApplication().getString(PushResources.StringRes.push_channel_longbell),
            AppServices.getApplication().getString(PushResources.StringRes.push_channel_doorbell),
            AppServices.getApplication().getString(PushResources.StringRes.push_channel_warnbell)
    };

    public static final int[] CHANNEL_IMPORTANCES = {100, 12, 13, 15, 17};

    public static int getChannelImportance(String soundResName) {
        int channelImportance = 1;
        // An unknown name falls back to 1. "/raw/doorbell" gives 15, the same as
        // CHANNEL_IMPORTANCES[3] for "tuya_doorbell". A null name throws NullPointerException.
        switch (soundResName) {
            case "/raw/shortbell":
                channelImportance = 12;
                break;
            case "/raw/longbell":
                channelImportance = 13;
                break;
            case "/raw/doorbell":
                channelImportance = 15;
                break;
            case "/raw/ty_warnbell":
                channelImportance = 17;
                break;
            default:
                break;
        }
        return channelImportance;
    }

}
