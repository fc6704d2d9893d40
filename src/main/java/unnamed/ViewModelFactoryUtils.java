package unnamed;

public class ViewModelFactoryUtils {

    /**
     * Creates the view model through the shared application-scoped factory.
     */
    public static <T extends BaseFamilyViewModel> T createViewModel(hw activity, Class<T> viewModel) {
        ViewModelFactory factory = ViewModelFactory.getInstance(AppServices.getApplication());
        return (T) jq.a(activity, factory).a(viewModel);
    }

}
