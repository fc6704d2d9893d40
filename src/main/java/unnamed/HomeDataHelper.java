/*
 * Decides two header flags from home data with plain null and empty checks and no side effects.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** What the home page shows above its device list, from the user's homes. */
public final class HomeDataHelper {

    private HomeDataHelper() {
    }

    /** The toolbar (home name and switcher) shows while the user has a home. */
    public static boolean shouldShowToolbar(Context context, List<HomeBean> homes, HomeBean currentHome) {
        // With no current home but one home in the list, the toolbar shows while
        // shouldShowDashboard returns false.
        return currentHome != null || (homes != null && !homes.isEmpty());
    }

    /** The dashboard (greeting, weather, readings) belongs to a current home. */
    public static boolean shouldShowDashboard(Context context, HomeBean currentHome) {
        return currentHome != null;
    }
}
