/*
 * Panel target keyed by a group id. prepare looks up the group bean in the home SDK data instance
 * and returns false when none exists. open passes that bean, along with the split flag given at
 * construction, to the panel caller service.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.GroupBean;

public class GroupPanelTarget extends PanelTarget<Long, GroupBean> {

    private AbsPanelCallerService panelCallerService;

    private boolean splitPanel;

    public GroupPanelTarget(long groupId, AbsPanelCallerService service, boolean splitPanel) {
        super(groupId);
        this.panelCallerService = service;
        this.splitPanel = splitPanel;
    }

    @Override
    public boolean prepare() {
        result = TuyaHomeSdk.getDataInstance().getGroupBean(key);
        return result != null;
    }

    @Override
    public void open(Activity activity) {
        panelCallerService.goPanel(activity, result, splitPanel);
    }
}
