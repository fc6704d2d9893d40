/*
 * Observer that passes every value straight to onNext, with no disposal check.
 */
package unnamed;

import com.tuya.smart.asynclib.rx.Observer;

public abstract class ValueObserver<T> implements Observer<T> {

    @Override
    public final void onValue(T data) {
        onNext(data);
    }

    public abstract void onNext(T data);
}
