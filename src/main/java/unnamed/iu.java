/*
 * An abstract AndroidViewModel base that only passes the Application to the superclass, so
 * subclasses reach it through getApplication().
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the family screens' view models: an AndroidViewModel holding the Application.
 */
public abstract class iu extends AndroidViewModel {

    public iu(Application application) {
        super(application);
    }
}
