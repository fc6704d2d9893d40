/*
 * Abstract view model base whose constructor only hands the Application upward.
 */
package unnamed;

import android.app.Application;

public abstract class BaseFamilyViewModel extends iu {

    public BaseFamilyViewModel(Application application) {
        super(application);
    }

}
