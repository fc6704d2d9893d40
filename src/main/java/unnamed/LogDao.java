/*
 * Persists LogBean records in the encrypted log table and reads them back by offset. insert either
 * appends a row or, when the bean carries a createId, upserts by it. The upsert finds the existing
 * row by createId, copies its id into the bean and updates that row, all in one transaction. Batch
 * deletes also run in one transaction and report how many rows were removed.
 */
package unnamed;

import android.content.ContentValues;

import com.tuya.smart.encrypteddb.bean.LogBean;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class LogDao {

    /**
     * A null or empty createId always inserts a new row; otherwise the row with the same createId
     * is reused. Returns the new row id on insert, the updated row count on update, and -1 if
     * opening the database throws; errors inside the helpers are caught there and come back as
     * their -1.
     */
    public static long insert(LogBean bean) {
        long id = 0;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            if (bean.getCreateId() == null || bean.getCreateId().equals("")) {
                id = insertLog(db, bean);
            } else {
                id = upsert(db, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return id;
    }

    private static long upsert(SQLiteDatabase db, LogBean logBean) {
        long result = -1;
        try {
            db.beginTransaction();
            List<LogBean> list = queryLogsByCreateId(db, logBean.getCreateId());
            // No row has this createId yet, so insert it; the next insert with the same createId
            // then updates this row.
            if (list.size() == 0) {
                result = insertLog(db, logBean);
            } else {
                // Only the first match is used. Writing its id into the caller's bean makes
                // toContentValues include that id and makes updateLog target that row.
                Long origin = list.get(0).getId();
                logBean.setId(origin);
                result = updateLog(db, logBean);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Updates the row whose id equals logBean.getId(), returning the rows changed, 0 when no row
     * has that id, or -1 if the update throws.
     */
    private static long updateLog(SQLiteDatabase db, LogBean logBean) {
        long id = -1;
        try {
            ContentValues cv = toContentValues(logBean);
            try {
                id = db.update(
                        "log",
                        cv,
                        String.format("%s=?", "id"),
                        new String[]{String.valueOf(logBean.getId())}

                );
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns the new rowid from db.insert, which is -1 when SQLite rejects the row; an exception
     * also leaves -1.
     */
    private static long insertLog(SQLiteDatabase db, LogBean log) {
        long id = -1;
        try {
            ContentValues cv = toContentValues(log);
            try {
                id = db.insert(
                        "log",
                        null,
                        cv

                );
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * multi delete, returns the number of deleted rows
     */
    public static long deleteLogs(List<LogBean> logs) {
        long result = 0;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            db.beginTransaction();
            // Failed single deletes (-1) are left out of the sum; for example, results 1, -1 and 1
            // give 2. A bean whose row is already gone adds 0.
            for (LogBean bean : logs) {
                long i = deleteLog(db, bean);
                if (i != -1) {
                    result += i;
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * single delete, -1 on failure
     */
    private static long deleteLog(SQLiteDatabase db, LogBean logBean) {
        long result = 0;
        try {
            String whereClause = String.format("%s=?", "id");
            result = db.delete(
                    "log",
                    whereClause,
                    new String[]{String.valueOf(logBean.getId())}
            );
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return result;
    }

    /**
     * clear, -1 on failure
     */
    public static long clearLogs() {
        long result = 0;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            // A null where clause deletes every row, and the returned count is the number of rows
            // removed.
            result = db.delete(
                    "log",
                    null,
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return result;
    }

    /**
     * The limit string is SQLite's "offset,count" form, so page is a row offset, not a page
     * number. For example, page 20 with maxPage 10 gives "20,10", which skips 20 rows and returns
     * up to 10. No ordering is requested, so rows come in SQLite's default order.
     */
    public static ArrayList<LogBean> queryLogs(int page, int maxPage) {
        ArrayList<LogBean> list = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            Cursor cursor = db.query("log", null, null, null, null, null, null, String.format("%s,%s", page, maxPage));
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursorToLog(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Runs on the caller's handle so it joins upsert's transaction; returns an empty list when
     * nothing matches or the query throws.
     */
    private static ArrayList<LogBean> queryLogsByCreateId(SQLiteDatabase db, String createId) {
        ArrayList<LogBean> list = new ArrayList<>();
        try {
            Cursor cursor = db.query("log", null, "createId=?", new String[]{createId}, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursorToLog(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static long countLogs() {
        long count = 0;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            count = db.compileStatement("SELECT COUNT(*) FROM log").simpleQueryForLong();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Reads id, eventId, timestamp, log and createId; the type column is not read back.
     */
    private static LogBean cursorToLog(Cursor cursor) {
        LogBean bean = new LogBean();
        bean.setId((long) cursor.getInt(cursor.getColumnIndex("id")));
        bean.setEventId(cursor.getString(cursor.getColumnIndex("eventId")));
        bean.setT(cursor.getInt(cursor.getColumnIndex("timestamp")));
        bean.setLog(cursor.getString(cursor.getColumnIndex("log")));
        bean.setCreateId(cursor.getString(cursor.getColumnIndex("createId")));
        return bean;
    }

    /**
     * type is always written. log, eventId and createId are written only when non-null, and
     * timestamp only when non-zero, so an update leaves those columns as they were when the bean
     * lacks them.
     */
    private static ContentValues toContentValues(LogBean logBean) {
        ContentValues cv = new ContentValues();
        if (logBean.getId() != null) {
            cv.put("id", logBean.getId());
        }
        cv.put("type", logBean.getType());
        if (logBean.getLog() != null) {
            cv.put("log", logBean.getLog());
        }
        if (0 != logBean.getT()) {
            cv.put("timestamp", logBean.getT());
        }
        if (logBean.getEventId() != null) {
            cv.put("eventId", logBean.getEventId());
        }
        if (logBean.getCreateId() != null) {
            cv.put("createId", logBean.getCreateId());
        }
        return cv;
    }
}
