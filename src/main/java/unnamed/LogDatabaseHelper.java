/*
 * Owns the single SQLite database for the stat logs, version 1, which holds table_l. Callers pair
 * each openDatabase with one closeDatabase. A counter tracks current users so the connection
 * closes only when the last one releases it, and the next open reopens it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.concurrent.atomic.AtomicInteger;

public class LogDatabaseHelper extends SQLiteOpenHelper {

    private static LogDatabaseHelper instance;

    private static SQLiteDatabase database;

    private volatile AtomicInteger refCount = new AtomicInteger(0);

    private LogDatabaseHelper(Context context) {
        super(context, "tuyasmart_l", null, 1);
    }

    public static LogDatabaseHelper getInstance() {
        // Double-checked creation with the SDK application context, so the first call from any
        // thread builds the one instance.
        if (instance == null) {
            synchronized (LogDatabaseHelper.class) {
                if (instance == null) {
                    instance = new LogDatabaseHelper(TuyaSdk.getApplication());
                }
            }
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            // Reopens when the connection was never opened or an earlier closeDatabase released
            // it.
            database  = this.getWritableDatabase();
        }
        refCount.incrementAndGet();
        return database;
    }

    public void closeDatabase() {
        refCount.decrementAndGet();
        if (refCount.get() != 0 || database == null) {
            return;
        }
        synchronized (LogDatabaseHelper.class) {
            // Rechecked under the lock because the count may change between the first test and
            // here.
            if (refCount.get() != 0 || database == null) {
                return;
            }
            database.close();
            database = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createSql = "CREATE TABLE IF NOT EXISTS " + "table_l" + " (id INTEGER PRIMARY KEY," +
                "eventId text DEFAULT ''," +
                "timestamp INTEGER  DEFAULT 0," +
                "log text DEFAULT '');";
        db.execSQL(createSql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new DatabaseUpgrader(db, oldVersion, newVersion).upgrade();
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
