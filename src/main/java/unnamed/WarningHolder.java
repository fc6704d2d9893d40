/*
 * Wraps the one WarnMessageBean given at construction; getWarning returns that same instance,
 * which may be null.
 */
package unnamed;

import com.tuya.smart.home.sdk.bean.WarnMessageBean;

/**
 * Warning holder
 * Container for WarnMessageBean instance
 */
public class WarningHolder {
    private WarnMessageBean warning;

    public WarningHolder(WarnMessageBean warning) {
        this.warning = warning;
    }

    public WarnMessageBean getWarning() {
        return warning;
    }
}
