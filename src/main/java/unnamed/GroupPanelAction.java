/*
 * Panel action for a device group. Its title is the group's cached name. openPanel routes to the
 * "panelAction" page with the target's device id, its group id and a more-type code, and does not
 * check the target's unsupported flag.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.GroupBean;

public class GroupPanelAction extends PanelAction {

    GroupPanelAction(PanelTarget2 target) {
        super(target);
    }

    @Override
    public String getTitle() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(target.getGroupId());
        // Empty title when the group is missing from the cache.
        return groupBean == null ? "" : groupBean.getName();
    }

    @Override
    public void openPanel(Activity context) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "gotoPanelMore");
        bundle.putInt("extra_panel_more_type", getMoreType());
        bundle.putString("extra_panel_dev_id", target.getDevId());
        bundle.putString("extra_panel_name", getTitle());
        bundle.putLong("extra_panel_group_id", target.getGroupId());
        SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(context, "panelAction", bundle));
    }

    public int getMoreType(){
        // 5 for a taste target, else 3; the mesh subclass always returns 7 instead.
        return target.isTaste() ? 5 : 3;
    }
}
