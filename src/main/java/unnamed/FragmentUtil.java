/*
 * Swaps the fragment in containerId for f in one transaction and does nothing if either the
 * manager or the fragment is null. commit() schedules the change rather than running it at once.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {
    public static void replaceFragment(FragmentManager fragmentManager, Fragment f, int containerId) {
        if (fragmentManager == null) {
            return;
        }
        if (f == null) {
            return;
        }
        FragmentTransaction mFragmentTxn = fragmentManager.beginTransaction();
        mFragmentTxn.replace(containerId, f);
        mFragmentTxn.commit();
    }
}
