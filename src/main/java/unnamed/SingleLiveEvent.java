/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * first wrapped observer to see the change clears it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同一事件用这个LiveData进行发送， 只会发送给第一个监听者
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // This only logs; registration still goes ahead, and later observers miss any value the
        // first one consumed.
        if (hasActiveObservers()) {
            L.d(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The atomic swap lets exactly one observer through per value. An observer that
                // subscribes again does not receive the stored old value, because the flag is
                // already clear.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * set后会触发Observer onChanged方法的reader回调
     */
    @Override
    public void setValue(T t) {
        // The flag is raised before dispatch so the wrapper sees it during super.setValue.
        pending.set(true);
        super.setValue(t);
    }

}
