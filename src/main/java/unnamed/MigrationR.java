/*
 * Generated resource ids for the device migration helper, failure and success text strings.
 */
package unnamed;

public final class MigrationR {

    public static final class string {
        public static final int ty_migration_device_helper = 2131824741;
        public static final int ty_migration_fail_desc = 2131824742;
        public static final int ty_migration_success_desc = 2131824743;
    }
}
