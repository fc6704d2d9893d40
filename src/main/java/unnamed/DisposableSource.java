/*
 * OnAttach wrapper that takes its disposal state from its upstream: subclasses supply
 * subscribeActual, and subscribe calls it only while the upstream is not disposed, otherwise the
 * observer receives nothing.
 */
package unnamed;

import com.tuya.smart.asynclib.rx.Disposable;
import com.tuya.smart.asynclib.rx.Observer;
import com.tuya.smart.asynclib.rx.OnAttach;

//根据上游的Disposable状态决定是否向下分发
public abstract class DisposableSource<T> implements Disposable, OnAttach<T> {
    private Disposable disposable;
    private OnAttach source;

    public DisposableSource(OnAttach source) {
        this.source = source;
        // An upstream that is not a Disposable leaves this null, which makes isDisposed always
        // false and skips the wrapping in subscribe.
        this.disposable = source instanceof Disposable ? (Disposable) source : null;
    }

    @Override
    public boolean isDisposed() {
        return disposable == null ? false : disposable.isDisposed();
    }

    @Override
    public final void subscribe(final Observer<? super T> observer) {
        if (!isDisposed()) {
            if (disposable == null) {
                subscribeActual(observer);
            } else {
                // Wrapping with this as the Disposable re-checks isDisposed at each value, so
                // values that come after the upstream is disposed are dropped too.
                subscribeActual(new DisposableObserver<T>(this) {
                    @Override
                    protected void onNext(T data) {
                        observer.onValue(data);
                    }
                });
            }
        }
    }

    protected abstract void subscribeActual(Observer<? super T> observer);
}
