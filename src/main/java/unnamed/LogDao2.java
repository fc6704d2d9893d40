/*
 * Inserts one row into the table_l log table, opening the shared database through
 * LogDatabaseHelper's reference count and releasing it in finally so every open is balanced.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.tuya.smart.stat.db.LBean;

public class LogDao2 {
    public static synchronized long insert(LBean log) {
        // Stays -1 if insert throws, matching what SQLiteDatabase.insert returns on failure.
        long ret = -1;
        ContentValues values = toContentValues(log);
        SQLiteDatabase db = LogDatabaseHelper.getInstance().openDatabase();
        try {
            ret = db.insert("table_l", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LogDatabaseHelper.getInstance().closeDatabase();
        }
        return ret;
    }


    private static ContentValues toContentValues(LBean log) {
        ContentValues values = new ContentValues();
        // Null fields and a zero timestamp are left out, so the column defaults apply and SQLite
        // assigns id itself.
        if (log.getId() != null) {
            values.put("id", log.getId());
        }
        if (log.getLog() != null) {
            values.put("log", log.getLog());
        }
        if (0 != log.getT()) {
            values.put("timestamp", log.getT());
        }
        if (log.getEventId() != null) {
            values.put("eventId", log.getEventId());
        }
        return values;
    }

}
