/*
 * Turns a chosen position in an enum point's range list into the value sent for that point,
 * formatted by DpItem's dps.
 */
package unnamed;

import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;

/** An enum point of the quick-control dialog (a single-choice page): the chosen index is sent as its value. */
public class EnumDpItem extends DpItem {
    public EnumDpItem(String uiId, IEnumDpParseBean dpInfo) {
        super(uiId, dpInfo);
    }

    /**
     * index is a position in getRangList(); outside 0 to size-1, List.get throws instead of
     * returning a value.
     */
    public String toDpValue(int index) {
        return dps(((IEnumDpParseBean) getDpInfo()).getRangList().get(index));
    }
}
