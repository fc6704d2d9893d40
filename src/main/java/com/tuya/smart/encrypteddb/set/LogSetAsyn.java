/*
 * Queues log inserts on one background thread. insert returns at once, LogDao.insert runs later on
 * the writer, and the optional listener is called on that writer thread with the returned id.
 */
package com.tuya.smart.encrypteddb.set;

import com.tuya.smart.encrypteddb.bean.LogBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.LogDao;

/** Stores a log line off the caller's thread; the listener gets its row id (-1 on failure). */
public final class LogSetAsyn {

    /**
     * Shared with TemporaryLogSetAsyn. With one thread, all inserts run one at a time in the order
     * they were submitted.
     */
    static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private LogSetAsyn() {
    }

    public interface InsertFinishListener {
        void onInsertFinish(long id);
    }

    public static void insert(final LogBean log, final InsertFinishListener listener) {
        WRITER.execute(() -> {
            long id = LogDao.insert(log);
            if (listener != null) {
                listener.onInsertFinish(id);
            }
        });
    }
}
