/*
 * A lazily made single SQLCipher open helper at schema version 1. It has three tables: key_value
 * with key, value and uid, and two log tables with the same columns, where the temporary one also
 * has repeatKey.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The encrypted database of key/value rows (KeyValueStore), logs (LogDao) and temporary logs
 * (TemporaryLogDao).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static volatile DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "tuya_encrypted.db", null, 1);
    }

    public static DatabaseHelper getInstance() {
        // Double-checked locking. The volatile field lets the unlocked check see only a fully
        // built instance, and the second check inside the lock stops two threads from both making
        // one.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    Context context = TuyaSdk.getApplication();
                    // SQLCipher's native libraries are loaded before the helper is built, which
                    // happens once per process.
                    SQLiteDatabase.loadLibs(context);
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is unique, so the schema itself allows repeated keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS key_value (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " key TEXT, value TEXT, uid TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " type INTEGER DEFAULT 0, log TEXT, timestamp INTEGER DEFAULT 0, eventId TEXT, createId TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS temporary_log (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " type INTEGER DEFAULT 0, log TEXT, timestamp INTEGER DEFAULT 0, eventId TEXT, createId TEXT,"
                + " repeatKey TEXT)");
    }

    /**
     * Nothing runs on upgrade, since onCreate only runs for a new database file. A schema change
     * needs a higher version here plus steps in this method.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
