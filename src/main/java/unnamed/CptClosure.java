/*
 * Lifecycle observer that flips its LifecycleSource from false to true on ON_DESTROY, so that
 * source stops delivering values; the field must be set before destruction.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class CptClosure implements LifecycleEventObserver {


    LifecycleSource lifecycleSource;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleSource.compareAndSet(false, true);
        }
    }
}
