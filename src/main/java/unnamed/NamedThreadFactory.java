/*
 * Thread factory that uses its AtomicLong value as a counter, so threads are named name-1, name-2
 * and so on; each is a daemon thread with a priority clamped to Thread's range.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    private String name;
    private int priority;

    public NamedThreadFactory(String name) {
        this(name, Thread.NORM_PRIORITY);
    }

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        // For example, 15 becomes MAX_PRIORITY (10) and 0 becomes MIN_PRIORITY (1).
        this.priority = Math.min(Thread.MAX_PRIORITY, Math.max(Thread.MIN_PRIORITY, priority));
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = this.name;
        //线程名为 name-序号
        Thread thread = new Thread(runnable, name + "-" + incrementAndGet());
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }
}
