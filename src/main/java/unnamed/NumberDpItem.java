/*
 * Turns a seek bar value into a data point value by passing the int unchanged to the inherited dps
 * call.
 */
package unnamed;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

/** A value point of the quick-control dialog (a seek bar page): the bar's value is sent as it is. */
public class NumberDpItem extends DpItem {
    public NumberDpItem(String uiId, IDpParseBean dpInfo) {
        super(uiId, dpInfo);
    }

    public String toDpValue(int value) {
        return dps(value);
    }
}
