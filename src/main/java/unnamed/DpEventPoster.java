/*
 * Builds dp control, action and refresh events and posts them to the SDK's shared event bus.
 * Device events carry type 0 and no dp id. Dp events carry type 1, the dp bean's parent id as the
 * ui id, and the dp's own id.
 */
package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.ArrayList;
import java.util.List;

public final class DpEventPoster {

    /**
     * Copies the bean's id and group flag. The dp id and icon font stay null.
     */
    public static void postDeviceEvent(HomeItemUIBean deviceUiBean, boolean isAdmin) {
        DpControlEvent2 model = new DpControlEvent2();
        model.setAdmin(isAdmin);
        model.setUiId(deviceUiBean.getId());
        model.setGroup(deviceUiBean.isGroup());
        model.setType(0);
        post(model);
    }

    /**
     * A single dp event leaves the group flag false and does not copy the icon font, which only
     * the batch version sets.
     */
    public static void postDpEvent(ClientDpUiBean dpUiBean, boolean isAdmin) {
        DpControlEvent2 model = new DpControlEvent2();
        model.setAdmin(isAdmin);
        model.setUiId(dpUiBean.getParentId());
        model.setDpId(dpUiBean.getId());
        model.setType(1);
        post(model);

    }

    public static void postDpEvents(List<ClientDpUiBean> dpUiBeans, boolean isAdmin) {
        // A null list posts nothing. An empty list still posts a DpEventBatch with no events.
        if (dpUiBeans == null) {
            return;
        }
        List<DpControlEvent2> items = new ArrayList<>();
        for (ClientDpUiBean dpUiBean : dpUiBeans) {
            DpControlEvent2 dpControlEventModel = new DpControlEvent2();
            dpControlEventModel.setAdmin(isAdmin);
            dpControlEventModel.setUiId(dpUiBean.getParentId());
            dpControlEventModel.setDpId(dpUiBean.getId());
            dpControlEventModel.setIconFont(dpUiBean.getIconFontContent());
            dpControlEventModel.setType(1);
            items.add(dpControlEventModel);
        }
        DpEventBatch batch = new DpEventBatch(items);
        post(batch);
    }

    public static void postDpAction(String actionType) {
        DpActionEvent dpControlEvent = new DpActionEvent(actionType);
        // Posts straight to the bus, which has the same effect as going through post.
        TuyaSmartSdk.getEventBus().post(dpControlEvent);
    }

    public static void postRefresh() {
        post(new DpRefreshEvent());
    }

    static void post(Object object) {
        TuyaSmartSdk.getEventBus().post(object);
    }

}
