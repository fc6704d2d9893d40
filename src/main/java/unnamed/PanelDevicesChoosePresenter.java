/*
 * Loads rooms and devices for a device-picking screen. The constructor reads the current devId and
 * the already selected device ids from the Intent and passes them to `PanelDevicesChooseModel`.
 * `load()` starts the request, and the reply reaches `handleMessage` through the handler. There
 * the devices are sorted newest first and shown with the rooms, or the error text is shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuya.smart.control.view.IPanelDevicesChooseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 控制面板
 */
public class PanelDevicesChoosePresenter extends BasePresenter {

    private IPanelDevicesChooseView view;
    private PanelDevicesChooseModel model;

    public PanelDevicesChoosePresenter(Context context, IPanelDevicesChooseView view, Intent data) {
        this.view = view;
        // The extra key is "seletedDevIds" as written; the list goes to the model as its rule
        // device ids.
        ArrayList<String> deviceIds = (ArrayList<String>) data.getSerializableExtra("seletedDevIds");
        String devId = data.getStringExtra("devId");
        model = new PanelDevicesChooseModel(context, devId, mHandler);
        model.setRuleDevIds(deviceIds);
    }

    public void load() {
        model.loadRoomsAndDevices();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                Result loadRoomResult = (Result) msg.obj;
                // The result is a map with "rooms" and "devices" entries; a missing devices entry
                // makes the sort below throw.
                Map<String, Object> resultMap = (Map<String, Object>) loadRoomResult.getObj();
                List roomList1 = (List) resultMap.get("rooms");
                List<PanelDeviceBean> deviceBeanList = (List<PanelDeviceBean>) resultMap.get("devices");
                // newest devices first
                Collections.sort(deviceBeanList, new Comparator<PanelDeviceBean>() {
                    @Override
                    public int compare(PanelDeviceBean lhs, PanelDeviceBean rhs) {
                        // Swapping the arguments sorts by time descending: times 5, 9, 7 come out
                        // 9, 7, 5.
                        return Long.compare(rhs.getTime(), lhs.getTime());
                    }
                });
                view.showDevices(roomList1, deviceBeanList);
                break;
            case 1002:
                Result failResult = (Result) msg.obj;
                view.showLoadError(failResult.error);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
