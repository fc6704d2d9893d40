/*
 * Stores LogBean records in the encrypted temporary_log table, like the log table but with an
 * extra repeatKey column that groups records. insert appends a row, or upserts by createId within
 * one transaction. drainRepeated removes every record sharing a repeatKey in one transaction and
 * hands back the removed beans, and countByRepeatKey tells how many such records are stored. The
 * query helpers take the caller's database handle so they can run inside those transactions.
 */
package unnamed;

import android.content.ContentValues;

import com.tuya.smart.encrypteddb.bean.LogBean;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class TemporaryLogDao {

    /**
     * A null or empty createId always inserts; otherwise the row with that createId is updated, or
     * created if missing. Returns a row id after an insert, an updated row count after an update,
     * or -1 if opening the database throws.
     */
    public static long insert(LogBean bean) {
        long id = 0;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            if (bean.getCreateId() == null || bean.getCreateId().equals("")) {
                id = insertTemp(db, bean);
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
            List<LogBean> list = queryByCreateId(db, logBean.getCreateId());
            if (list.size() == 0) {
                result = insertTemp(db, logBean);
            } else {
                // The first matching row's id is copied into the caller's bean, so updateTemp
                // writes to that row; other rows with the same createId stay untouched.
                Long origin = list.get(0).getId();
                logBean.setId(origin);
                result = updateTemp(db, logBean);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the rows changed for the bean's id, 0 when no row has that id, or -1 if the update
     * throws.
     */
    private static long updateTemp(SQLiteDatabase db, LogBean logBean) {
        long id = -1;
        try {
            ContentValues cv = toContentValues(logBean);
            try {
                id = db.update(
                        "temporary_log",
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
     * Returns db.insert's new rowid, or -1 when the insert fails or throws.
     */
    private static long insertTemp(SQLiteDatabase db, LogBean log) {
        long id = -1;
        try {
            ContentValues cv = toContentValues(log);
            try {
                id = db.insert(
                        "temporary_log",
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
     * 批量操作，查询 repeatKey 对应的存储对象列表
     * 遍历列表中对象，按 id 删除
     * 删除成功的加入结果，否则不计入
     * 返回删除成功的log
     */
    public static List<LogBean> drainRepeated(String repeatKey) {
        List<LogBean> result = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            db.beginTransaction();
            List<LogBean> list = queryByRepeatKey(db, repeatKey);
            // deleteTemp returns 0 when the row is already gone, and that still counts as success,
            // so such a bean is returned too.
            for (LogBean bean : list) {
                long i = deleteTemp(db, bean);
                if (i != -1) {
                    result.add(bean);
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 单个删除
    private static long deleteTemp(SQLiteDatabase db, LogBean logBean) {
        long result = 0;
        try {
            // Deletes by id alone, returning the rows removed, or -1 if the delete throws.
            String whereClause = String.format("%s=?", "id");
            result = db.delete(
                    "temporary_log",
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
     * Returns an empty list when no row has this createId or the query throws.
     */
    public static ArrayList<LogBean> queryByCreateId(SQLiteDatabase db, String createId) {
        ArrayList<LogBean> list = new ArrayList<>();
        try {
            Cursor cursor = db.query("temporary_log", null, "createId=?", new String[]{createId}, null, null, null, null);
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
     * Returns all rows with this repeatKey, or an empty list when none match or the query throws.
     */
    public static ArrayList<LogBean> queryByRepeatKey(SQLiteDatabase db, String repeatKey) {
        ArrayList<LogBean> list = new ArrayList<>();
        try {
            Cursor cursor = db.query("temporary_log", null, "repeatKey=?", new String[]{repeatKey}, null, null, null, null);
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
     * Counts with its own handle, outside any transaction; returns 0 when nothing matches or the
     * query throws.
     */
    public static long countByRepeatKey(String repeatKey) {
        long count = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase(DatabaseSecret.password.getBytes());
            cursor = db.rawQuery("select count(*) from temporary_log where repeatKey=?", new String[]{repeatKey});
            if (cursor != null) {
                // count(*) always yields exactly one row, so moving to the first row before
                // reading column 0 is enough.
                cursor.moveToFirst();
                count = cursor.getLong(0);
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            e.printStackTrace();
        }
        return count;
    }

    private static LogBean cursorToLog(Cursor cursor) {
        LogBean bean = new LogBean();
        // Same mapping as in LogDao, plus repeatKey; the type column is not read back.
        bean.setId((long) cursor.getInt(cursor.getColumnIndex("id")));
        bean.setEventId(cursor.getString(cursor.getColumnIndex("eventId")));
        bean.setT(cursor.getInt(cursor.getColumnIndex("timestamp")));
        bean.setLog(cursor.getString(cursor.getColumnIndex("log")));
        bean.setCreateId(cursor.getString(cursor.getColumnIndex("createId")));
        bean.setRepeatKey(cursor.getString(cursor.getColumnIndex("repeatKey")));
        return bean;
    }


    /**
     * type is always written; the other columns are written only when set (non-null, or a non-zero
     * timestamp), so updates keep the stored values for fields the bean lacks.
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
        if (logBean.getRepeatKey() != null) {
            cv.put("repeatKey", logBean.getRepeatKey());
        }
        return cv;
    }
}
