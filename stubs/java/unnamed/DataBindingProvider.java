package unnamed;

import androidx.databinding.DataBindingComponent;

/**
 * Stand-in for data binding's holder of the default binding component (the data binding runtime
 * is not served here): none is set.
 */
public final class DataBindingProvider {

    private DataBindingProvider() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
