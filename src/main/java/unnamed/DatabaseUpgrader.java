/*
 * Holds the database handed to the log helper's upgrade callback, along with its old and new
 * versions; upgrade() branches on the old version, and its only branch is default.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseUpgrader {
    private SQLiteDatabase database;

    private int oldVersion;

    private int newVersion;

    private final String tag = "UpgradeHelper";

    public DatabaseUpgrader(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.database = database;
        this.oldVersion =oldVersion;
        this.newVersion = newVersion;
    }

    public void upgrade() {
        int version = oldVersion;
        switch (version) {
            default:
                break;

        }
    }
}
