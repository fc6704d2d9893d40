/*
 * Fixed Android resource ids for three dimensions and one string used by the device list.
 */
package unnamed;

public final class DeviceListR {

    public static final class dimen {
        public static final int dp_10 = 2131165188;
        public static final int dp_6 = 2131165193;
        public static final int dp_7 = 2131165194;
    }

    public static final class string {
        public static final int auto_test_homepage_devicelist = 2131820899;
    }
}
