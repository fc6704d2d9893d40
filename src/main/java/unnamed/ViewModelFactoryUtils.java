/*
 * Gets an activity-scoped BaseFamilyViewModel through the shared factory, so repeated calls for
 * one activity and class return the same instance.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactoryUtils {

    public static <T extends BaseFamilyViewModel> T createViewModel(FragmentActivity activity, Class<T> viewModel) {
        ViewModelFactory factory = ViewModelFactory.getInstance(AppServices.getApplication());
        return (T) new ViewModelProvider(activity, factory).get(viewModel);
    }

}
