/*
 * Empty subclass that exposes the inherited PreferencesUtil helpers under this class name.
 */
package unnamed;

import com.tuya.smart.android.base.utils.PreferencesUtil;

public class AppPreferencesUtil extends PreferencesUtil {
}
