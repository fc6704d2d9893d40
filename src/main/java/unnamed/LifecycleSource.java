/*
 * Source that forwards an upstream OnAttach until its own boolean is set true, as CptClosure does
 * on destroy; source must be assigned before subscribe is called.
 */
package unnamed;

import com.tuya.smart.asynclib.rx.Disposable;
import com.tuya.smart.asynclib.rx.Observer;
import com.tuya.smart.asynclib.rx.OnAttach;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 置为true后视为已销毁, 不再向下分发数据
 *
 * @param <T>
 */
public class LifecycleSource<T> extends AtomicBoolean implements Disposable, OnAttach<T> {
    protected OnAttach source;

    public LifecycleSource() {

    }

    @Override
    public boolean isDisposed() {
        return get();
    }

    @Override
    public void subscribe(final Observer<? super T> observer) {
        if (!this.get()) {
            // Passing this as the Disposable makes each value re-check the flag, so values
            // arriving after destruction are dropped.
            source.subscribe(new DisposableObserver<T>(this) {
                @Override
                protected void onNext(T data) {
                    observer.onValue(data);
                }
            });
        }
    }
}
