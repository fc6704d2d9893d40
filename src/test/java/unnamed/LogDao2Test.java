/*
 * Inserts two log lines through LogDao2 and reads table_l back directly. The first line carries an
 * event id. The second has neither an event id nor a timestamp, so it shows the column defaults.
 * The SDK must be initialised first so the database helper has a context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.stat.db.LBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogDao2Test {

    @Test
    public void storesLogLineWithTableDefaults() {
        TuyaBaseSdk.init(RuntimeEnvironment.getApplication());
        LBean bean = new LBean();
        bean.setLog("{\"page\":\"home\"}");
        bean.setEventId("ev_open");
        // insert returns the new row id, which is positive when the row was written.
        long id = LogDao2.insert(bean);
        assertTrue(id > 0);
        LBean noTime = new LBean();
        noTime.setLog("x");
        LogDao2.insert(noTime);

        SQLiteDatabase db = LogDatabaseHelper.getInstance().openDatabase();
        // Rows are ordered by id so the first row is the first insert.
        try (Cursor c = db.query("table_l", null, null, null, null, null, "id")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("ev_open", c.getString(c.getColumnIndex("eventId")));
            c.moveToNext();
            assertEquals("", c.getString(c.getColumnIndex("eventId")));
            // The missing values come back as an empty string and 0, not null.
            assertEquals(0, c.getLong(c.getColumnIndex("timestamp")));
        } finally {
            // closeDatabase pairs with openDatabase above and runs in finally even if an assertion
            // fails.
            LogDatabaseHelper.getInstance().closeDatabase();
        }
    }
}
