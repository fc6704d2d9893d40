/*
 * Wraps a gateway info list in GwInfoListHolder and hands it to the inherited notifyEvent.
 */
package unnamed;

import com.tuya.smart.deviceconfig.base.bean.GwInfoBean;

import java.util.List;

public class GwListLauncher extends AlarmEventNotifier {
    public static void launch(List<GwInfoBean> gwInfos) {
        notifyEvent(new GwInfoListHolder(gwInfos));
    }
}
