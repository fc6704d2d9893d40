/*
 * Builds the result list for a finished activation from two JSON arrays carried in the launching
 * intent: activated devices and activation-limited devices. Both arrays become facade beans keyed
 * by device id, and activated devices are handled first, so an id that appears in the active list
 * is never shown again as a limited entry. While doing this it starts mesh clients for the
 * activated devices, records their ids in boundDevIds and sets guestStrongBindUnsupported, then
 * hands the combined list to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.deviceconfig.base.bean.DevConfigFacadeBean;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceSuccessView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActiveDeviceListPresenter extends BindSuccessPresenter {
    public ActiveDeviceListPresenter(Context context, IBindDeviceSuccessView view) {
        super(context, view);
    }

    @Override
    public void refreshMeshDevices() {
        // The context is cast to Activity, so this presenter must be built with an Activity or the
        // cast throws.
        String json = ((Activity)this.context).getIntent().getStringExtra("activeBeansJson");
        List activeBeans = JSONArray.parseArray(json, DeviceBean.class);
        json = ((Activity)this.context).getIntent().getStringExtra("unbindBeansJson");
        List limitBeans = JSONArray.parseArray(json, TyDeviceActiveLimitBean.class);
        // Mesh clients are started from the raw parsed list, before duplicate ids are removed.
        this.startMeshClients(activeBeans);
        List<DevConfigFacadeBean> facadeBeans = new ArrayList<>();
        // beansById removes duplicates across both loops: active ids A, A, B and limited ids B, C
        // give three rows A, B, C, and B is shown as an activated device.
        Map<String, DevConfigFacadeBean> beansById = new HashMap<>();
        DevConfigFacadeBean facadeBean;
        Iterator iterator;
        if (activeBeans != null && activeBeans.size() > 0) {
            iterator = activeBeans.iterator();

            while(iterator.hasNext()) {
                DeviceBean deviceBean = (DeviceBean)iterator.next();
                if (!beansById.containsKey(deviceBean.getDevId())) {
                    facadeBean = new DevConfigFacadeBean();
                    facadeBean.setDevId(deviceBean.getDevId());
                    facadeBean.setIconUrl(deviceBean.getIconUrl());
                    facadeBean.setName(deviceBean.getName());
                    facadeBeans.add(facadeBean);
                    beansById.put(deviceBean.getDevId(), facadeBean);
                }

                // boundDevIds is updated only when the inherited list exists, and each id is added
                // at most once.
                if (this.boundDevIds != null && !this.boundDevIds.contains(deviceBean.getDevId())) {
                    this.boundDevIds.add(deviceBean.getDevId());
                }
            }
        }

        if (limitBeans != null && limitBeans.size() > 0) {
            iterator = limitBeans.iterator();

            while(iterator.hasNext()) {
                TyDeviceActiveLimitBean limitBean = (TyDeviceActiveLimitBean)iterator.next();
                if (!beansById.containsKey(limitBean.getId())) {
                    facadeBean = new DevConfigFacadeBean();
                    facadeBean.setName(limitBean.getName());
                    facadeBean.setFailStatus(limitBean.getErrorMsg());
                    facadeBean.setIconUrl(limitBean.getIconUrl());
                    facadeBean.setDevId(limitBean.getId());
                    facadeBean.setErrorCode(limitBean.getErrorCode());
                    facadeBeans.add(facadeBean);
                    beansById.put(limitBean.getId(), facadeBean);
                    // The guest flag is set only for limited devices that were actually added, so
                    // a limited entry that repeats an active id cannot set it.
                    if (TextUtils.equals(limitBean.getErrorCode(), "GUEST_NOT_SUPPORT_STRONG_BIND")) {
                        this.guestStrongBindUnsupported = true;
                    }
                }
            }
        }

        this.view.showDevices(facadeBeans);
    }
}
