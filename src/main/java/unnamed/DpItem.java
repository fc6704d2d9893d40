/*
 * Pairs a point with its home item and turns a chosen value into the JSON that sends it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.commonbiz.bean.IDpParseBean;

import java.util.Collections;

/**
 * One point of the quick-control dialog: the home item (ui id) it belongs to and the point; the
 * kinds turn the dialog's value into the points to send.
 */
public class DpItem {
    private final String uiId;
    private final IDpParseBean dpInfo;

    public DpItem(String uiId, IDpParseBean dpInfo) {
        this.uiId = uiId;
        this.dpInfo = dpInfo;
    }

    public String getUiId() {
        return uiId;
    }

    public IDpParseBean getDpInfo() {
        return dpInfo;
    }

    /**
     * Builds a one-entry object keyed by the point id. For example, point 20 with the value true
     * gives {"20":true}.
     */
    protected String dps(Object value) {
        return JSON.toJSONString(Collections.singletonMap(dpInfo.getDpId(), value));
    }
}
