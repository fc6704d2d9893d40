/*
 * Observer decorator that posts each value as a separate task to its scheduler; order is kept on
 * the single-threaded main and global schedulers but not guaranteed on the computation pool.
 */
package unnamed;

import com.tuya.smart.asynclib.rx.Observer;
import com.tuya.smart.asynclib.schedulers.Scheduler;

public class ScheduledObserver<T> implements Observer<T> {

    private Observer<T> observer;
    private Scheduler scheduler;

    public ScheduledObserver(Observer<T> observer, Scheduler scheduler) {
        this.observer = observer;
        this.scheduler = scheduler;
    }

    @Override
    public void onValue(final T data) {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                observer.onValue(data);
            }
        });
    }
}
