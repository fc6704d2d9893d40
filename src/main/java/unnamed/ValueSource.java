/*
 * Source that calls produce once per subscribe, on the subscribing thread, and hands the value to
 * a non-null observer; with a null observer the value is still produced and then discarded.
 */
package unnamed;

import com.tuya.smart.asynclib.rx.Observer;
import com.tuya.smart.asynclib.rx.OnAttach;

//订阅时同步生成数据并回调
public abstract class ValueSource<T> implements OnAttach<T> {

    @Override
    public void subscribe(Observer<? super T> observer) {
        T data = produce();
        if (observer != null) {
            observer.onValue(data);
        }
    }

    protected abstract T produce();
}
