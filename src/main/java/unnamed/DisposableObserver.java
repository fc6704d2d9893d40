/*
 * Observer that checks its Disposable on every value and passes the value to onNext only while it
 * is not disposed; with a null Disposable every value passes.
 */
package unnamed;

import com.tuya.smart.asynclib.rx.Disposable;
import com.tuya.smart.asynclib.rx.Observer;

public abstract class DisposableObserver<T> implements Observer<T> {

    protected Disposable disposable;

    public DisposableObserver(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onValue(T data) {
        if (disposable == null || !disposable.isDisposed()) {
            onNext(data);
        }
    }

    protected abstract void onNext(T data);
}
