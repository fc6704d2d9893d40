/*
 * Stores a resource URL per view path in the viewResInfo table behind a lazily created singleton.
 * Every operation is synchronized on the instance and gets the database from the helper, so reads
 * and writes from tracker threads run one at a time.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tuya.android.tracker.core.db.ViewResBean;
import com.tuya.android.tracker.core.db.ViewResDao;

public class ViewResStore implements ViewResDao {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private volatile  static ViewResStore instance;

    ViewResDbHelper helper;

    private ViewResStore(Context context) {
        helper = new ViewResDbHelper(context);
    }

    public static ViewResStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ViewResStore.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton does not hold on to the
                    // Activity or View context it was first called with.
                    instance = new ViewResStore(context.getApplicationContext());
                }
            }
        }

        return instance;
    }


    @Override
    public synchronized void insertViewRes(ViewResBean viewResBean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("viewPath", viewResBean.getViewPath());
        contentValues.put("resUrl", viewResBean.getResUrl());
        db.insert("viewResInfo", null,contentValues);
        contentValues.clear();
    }

    @Override
    public synchronized void updateViewRes(ViewResBean viewResBean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("viewPath", viewResBean.getViewPath());
        contentValues.put("resUrl", viewResBean.getResUrl());
        // Rewrites every row whose viewPath equals the bean's path; with no such row nothing
        // changes.
        db.update("viewResInfo", contentValues, "viewPath=?", new String[]{viewResBean.getViewPath()});
        contentValues.clear();
    }

    @Override
    public synchronized ViewResBean queryViewRes(String path) {
        SQLiteDatabase db = helper.getWritableDatabase();

        Cursor cursor = db.query("viewResInfo", null, "viewPath=?", new String[]{path}, null, null, null);

        // A bean is returned even when no row matches, with its URL left unset. Only resUrl is
        // filled, and with several matching rows the last one read wins.
        ViewResBean viewResBean = new ViewResBean();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                viewResBean.setResUrl(cursor.getString(cursor.getColumnIndex("resUrl")));
            }
            cursor.close();
        }

        return viewResBean;
    }

    @Override
    public synchronized  void clearViewRes() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deletes every row of the table.
        db.delete("viewResInfo",null,null);
    }
}
