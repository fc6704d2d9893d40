/*
 * Source whose subclass pushes values through an Emitter: each subscribe builds a fresh Emitter
 * around that observer and passes it to emit, which may call onNext any number of times, now or
 * later.
 */
package unnamed;

import com.tuya.smart.asynclib.rx.Observer;
import com.tuya.smart.asynclib.rx.OnAttach;

public abstract class EmitterSource<T> implements OnAttach<T> {

    @Override
    public final void subscribe(Observer<? super T> observer) {
        emit(new Emitter<T>(observer));
    }

    public abstract void emit(Emitter<T> emitter);


    public static class Emitter<T> {

        private Observer<? super T> observer;

        Emitter(Observer<? super T> observer) {
            this.observer = observer;
        }

        public void onNext(T data) {
            observer.onValue(data);
        }
    }
}
