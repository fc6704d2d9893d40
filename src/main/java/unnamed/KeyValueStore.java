/*
 * Stores string values in the encrypted key_value table, each identified by a key plus an account
 * saved in the uid column. putValue looks up a row and then inserts or updates it inside one
 * transaction, reusing that database handle through findRecordIn. The getters read through
 * findRecord and fall back to the caller's default when no row, or an empty value, is found. Every
 * value is written with String.valueOf, so booleans come back by parsing text.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

class KeyValueStore {

    /**
     * Returns the new row id after an insert, the number of updated rows after an update, or -1 if
     * any step throws; the database is opened with the bytes of DatabaseSecret.password.
     */
    public static long putValue(String account, String k, Object v) {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
        long id = -1;
        try {
            db.beginTransaction();
            ContentValues cv = findRecordIn(account, k, db);
            if (cv == null) {
                id = db.insert(
                        "key_value",
                        null,
                        buildValues(k, v, account)
                );
            } else {
                // Only the value changes; cv also carries the existing id and key, which are
                // rewritten unchanged. A null v is stored as the text "null".
                cv.put("value", String.valueOf(v));
                String whereClause = String.format("%s=? and %s=?", "key", "uid");
                id = db.update("key_value", cv, whereClause, new String[]{k, account});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            id = -1;
        } finally {
            // Runs on success and on failure alike, and commits only when setTransactionSuccessful
            // was reached.
            db.endTransaction();
        }
        return id;
    }

    public static Boolean getBoolean(String account, String k, Boolean def) {
        try {
            ContentValues cv = findRecord(account, k);
            if (cv == null) {
                return def;
            }
            String v = (String) cv.get("value");
            if (TextUtils.isEmpty(v)) {
                return def;
            }
            // Boolean.valueOf is true only for "true", ignoring case; a stored "yes" or "1" yields
            // false.
            return Boolean.valueOf(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup or the cast throws, and returns false here regardless of
        // def.
        return false;
    }

    public static String getString(String account, String k, String def) {
        try {
            ContentValues cv = findRecord(account, k);
            if (cv == null) {
                return def;
            }
            String v = (String) cv.get("value");
            if (TextUtils.isEmpty(v)) {
                return def;
            }
            return v;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup or the cast throws, and returns an empty string regardless
        // of def.
        return "";
    }

    /**
     * Returns the first row matching both key and account, or null when none matches or the query
     * throws; any further matching rows are read but ignored.
     */
    private static ContentValues findRecord(String account, String k) {
        List<ContentValues> cvList = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            String selection = String.format("%s=? and %s=?", "key", "uid");
            Cursor cursor = db.query(
                    "key_value",
                    null,
                    selection,
                    new String[]{k, account},
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                do {
                    ContentValues value = new ContentValues();
                    value.put("id", cursor.getLong(cursor.getColumnIndex("id")));
                    value.put("key", k);
                    value.put("value", cursor.getString(cursor.getColumnIndex("value")));
                    cvList.add(value);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cvList.size() > 0) {
            return cvList.get(0);
        }
        return null;
    }

    /**
     * Same lookup as findRecord, but on the caller's handle, so it runs inside putValue's open
     * transaction.
     */
    private static ContentValues findRecordIn(String account, String k, SQLiteDatabase db) {
        List<ContentValues> cvList = new ArrayList<>();
        try {
            String selection = String.format("%s=? and %s=?", "key", "uid");
            Cursor cursor = db.query(
                    "key_value",
                    null,
                    selection,
                    new String[]{k, account},
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                do {
                    ContentValues value = new ContentValues();
                    value.put("id", cursor.getLong(cursor.getColumnIndex("id")));
                    value.put("key", k);
                    value.put("value", cursor.getString(cursor.getColumnIndex("value")));
                    cvList.add(value);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cvList.size() > 0) {
            return cvList.get(0);
        }
        return null;
    }

    /**
     * Parameter auth is the key and uid is the account; this builds the full row for a first
     * insert.
     */
    private static ContentValues buildValues(String auth, Object obj, String uid) {
        ContentValues values = new ContentValues();
        values.put("key", auth);
        values.put("value", String.valueOf(obj));
        values.put("uid", uid);
        return values;
    }
}
