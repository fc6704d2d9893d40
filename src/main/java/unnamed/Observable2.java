/*
 * Each operator wraps the current OnAttach in a new one and returns a new Observable2, so nothing
 * runs until subscribe. subscribeOn moves the upstream subscription, and with it the source's
 * produce or emit, onto a scheduler; observeOn reposts each value to a scheduler. For
 * create(src).subscribeOn(A).observeOn(B).subscribe(o), the observeOn layer wraps o in a
 * ScheduledObserver for B, A runs src.subscribe with it, and each value then reaches o on B.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.smart.asynclib.rx.Observer;
import com.tuya.smart.asynclib.rx.OnAttach;
import com.tuya.smart.asynclib.schedulers.HandlerFactory;
import com.tuya.smart.asynclib.schedulers.Scheduler;

//简易的观察者链, 可指定订阅与回调所在的调度器
public final class Observable2<T> {
    protected OnAttach<T> attach;

    private Observable2(OnAttach<T> attach) {
        this.attach = attach;
    }

    /**
     * Creation from a raw OnAttach stays package-private; outside callers use the EmitterSource
     * and ValueSource overloads.
     */
    static <T> Observable2<T> create(OnAttach<T> attach) {
        return new Observable2<>(attach);
    }

    public static <T> Observable2<T> create(EmitterSource<T> source) {
        return create((OnAttach<T>) source);
    }

    public static <T> Observable2<T> create(ValueSource<T> source) {
        return create((OnAttach<T>) source);
    }

    public static Handler newHandler(String threadName) {
        return newHandler(threadName, new HandlerFactory() {
            @Override
            public Handler create(Looper looper) {
                return new Handler(looper);
            }
        });
    }

    /**
     * Each call starts a new HandlerThread that nothing here quits, and getLooper waits until that
     * thread's Looper is ready; a null or empty name throws IllegalArgumentException.
     */
    public static Handler newHandler(String threadName, HandlerFactory handlerFactory) {
        if (TextUtils.isEmpty(threadName)) {
            throw new IllegalArgumentException("threadName cannot be empty");
        }

        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        return handlerFactory.create(handlerThread.getLooper());
    }

    public Observable2<T> subscribeOn(final Scheduler scheduler) {
        final OnAttach<T> upstream = attach;
        // Through the DisposableSource wrapper, a disposed upstream never gets a task queued on
        // the scheduler.
        return Observable2.create(new DisposableSource<T>(upstream) {
            @Override
            protected void subscribeActual(final Observer<? super T> observer) {
                scheduler.execute(new Runnable() {
                    @Override
                    public void run() {
                        upstream.subscribe(observer);
                    }
                });
            }
        });
    }

    public Observable2<T> observeOn(final Scheduler scheduler) {
        final OnAttach<T> upstream = this.attach;
        return Observable2.create(new DisposableSource<T>(upstream) {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                //调度回调结果 observer.onNext
                upstream.subscribe(new ScheduledObserver<>(observer, scheduler));
            }
        });
    }

    //此时所有下游对象设置完毕, 观察者回调开始
    public void subscribe(Observer<T> observer) {
        if (attach != null) {
            attach.subscribe(observer);
        }
    }
}
