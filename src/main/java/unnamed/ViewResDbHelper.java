/*
 * Opens the SQLite file "tracker_view_res" at schema version 1 and creates its single table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tracker's database of the resources views show: table viewResInfo (viewPath, resUrl).
 */
public class ViewResDbHelper extends SQLiteOpenHelper {

    public ViewResDbHelper(Context context) {
        super(context, "tracker_view_res", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps creation harmless when the table is already there. The table has no
        // key, so duplicate rows are allowed.
        db.execSQL("CREATE TABLE IF NOT EXISTS viewResInfo (viewPath TEXT, resUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
