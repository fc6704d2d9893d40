/*
 * Turns a switch state into a data-point value through DpItem's dps, keeping the ui id and point
 * info given at construction.
 */
package unnamed;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

/** A bool point of the quick-control dialog (a switch page). */
public class BoolDpItem extends DpItem {
    public BoolDpItem(String uiId, IDpParseBean dpInfo) {
        super(uiId, dpInfo);
    }

    public String toDpValue(boolean value) {
        return dps(value);
    }
}
