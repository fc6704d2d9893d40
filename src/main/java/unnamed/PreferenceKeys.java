/*
 * Holds preference key names built from one shared prefix plus a suffix. The debug key is the only
 * one that can be reassigned.
 */
package unnamed;

public class PreferenceKeys {

    private static String prefix = "tuyaSmart_stat";
    public static String debugKey = prefix + "_isdebug";
    public static final String installKey = prefix + "_install";
    public static final String versionNameKey = prefix + "_version_name";
    public static final String startTimeKey = prefix + "_start_time";
    public static final String STARTUP_DEVICE_INFO = prefix + "_startup_device_info";
    public static final String STARTUP_REPORTED = prefix + "_startup_reported";
}
