/*
 * Wraps a gateway info list for event posting; the getter returns the reference it received.
 */
package unnamed;

import com.tuya.smart.deviceconfig.base.bean.GwInfoBean;

import java.util.List;

public class GwInfoListHolder {
    private List<GwInfoBean> gwInfos;

    public GwInfoListHolder(List<GwInfoBean> gwInfos) {
        this.gwInfos = gwInfos;
    }

    public List<GwInfoBean> getGwInfos() {
        return gwInfos;
    }
}
