/*
 * Queues temporary-log inserts through TemporaryLogDao on LogSetAsyn's writer thread; the optional
 * listener is called on that thread with the id.
 */
package com.tuya.smart.encrypteddb.set;

import com.tuya.smart.encrypteddb.bean.LogBean;

import unnamed.TemporaryLogDao;

/** Stores a repeated (temporary) event off the caller's thread; the listener gets its row id. */
public final class TemporaryLogSetAsyn {

    private TemporaryLogSetAsyn() {
    }

    public interface InsertFinishListener {
        void onInsertFinish(long id);
    }

    public static void insert(final LogBean log, final InsertFinishListener listener) {
        // Reusing LogSetAsyn.WRITER keeps temporary and ordinary inserts in one order, so two
        // inserts never run at the same time.
        LogSetAsyn.WRITER.execute(() -> {
            long id = TemporaryLogDao.insert(log);
            if (listener != null) {
                listener.onInsertFinish(id);
            }
        });
    }
}
