/*
 * Adds nothing to ViewModel; onCleared only calls the superclass.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models.
 */
public class BaseViewModel extends ViewModel {

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
