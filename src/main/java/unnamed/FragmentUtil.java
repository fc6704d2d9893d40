package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtil {
    public static void replaceFragment(FragmentManager fragmentManager, Fragment f, int containerId) {
        // A null manager or fragment quietly skips the replace.
        if (fragmentManager == null) {
            return;
        }
        if (f == null) {
            return;
        }
        FragmentTxn mFragmentTxn = fragmentManager.a();
        mFragmentTxn.replace(containerId, f);
        mFragmentTxn.commit();
    }
}
