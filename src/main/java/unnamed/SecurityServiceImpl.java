/*
 * Stores the last value passed to updateVisibility, starting from View.GONE until the first call.
 */
package unnamed;

import com.tuya.smart.homepage.security.api.AbsSecurityService;

/**
 * The program's scene-tab security entry: keeps the visibility the home tab last gave it.
 */
public class SecurityServiceImpl extends AbsSecurityService {
    private int visibility = android.view.View.GONE;

    @Override
    public void updateVisibility(int visibility) {
        this.visibility = visibility;
    }
}
