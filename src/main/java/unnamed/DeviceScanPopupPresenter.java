/*
 * Backs the discovery popup. It seeds its list from a JSON array in the fragment arguments, then
 * appends each DeviceScanConfigBean event received while registered, skipping ids it already
 * holds. Closing the popup calls flushResults on DeviceScanManager. "Add all" passes every held
 * bean to the view and calls deferShowList. initPopup wires the buttons and closes the popup at
 * once when the seed list is empty; register and unregister attach it to and detach it from the
 * SDK event bus.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.discover.event.DeviceScanEvent;
import com.tuya.smart.deviceconfig.discover.fragment.DiscoverDeviceFragment;
import com.tuya.smart.deviceconfig.discover.presenter.IPopupConfigContract;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanPopupPresenter implements DeviceScanEvent, IPopupConfigContract.Presenter {

    private Context mContext;
    private IPopupConfigContract.PopupView mView;
    private List<DeviceScanConfigBean> configBeans = new ArrayList<>();

    public DeviceScanPopupPresenter(Context context, IPopupConfigContract.PopupView view, Fragment fragment) {
        mContext = context;

        Bundle arguments = fragment.getArguments();
        // With no arguments, or an empty "scanFindBeansJson" string, the list starts empty.
        if (arguments != null) {
            String argument = arguments.getString("scanFindBeansJson");
            if (!TextUtils.isEmpty(argument)) {
                List<DeviceScanConfigBean> list = JSON.parseArray(argument, DeviceScanConfigBean.class);
                configBeans.clear();
                configBeans.addAll(list);
            }
        }

        view.setPresenter(this);
        mView = view;
    }

    @Override
    public void initPopup() {
        mView.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                finishScan();
            }
        });
        mView.setAddAllClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                mView.addAllDevices(configBeans);
                DeviceScanManager.getInstance().deferShowList();
            }
        });

        // An empty seed closes the popup and flushes the manager, so the popup is never shown
        // empty.
        if (configBeans.size() > 0) {
            showDevices(configBeans);
        } else {
            finishScan();
        }
    }

    private void finishScan() {
        mView.closePopup();
        DeviceScanManager.getInstance().flushResults();
    }

    @Override
    public void register() {
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void unregister() {
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * Checks the config id against every bean held, seed included, and then shows only the new
     * bean. Example: with seed ids A and B, an event for B is ignored, and an event for C adds a
     * third row.
     */
    @Override
    public void onEvent(DeviceScanConfigBean deviceScanFindBean) {

        for (DeviceScanConfigBean bean : configBeans) {
            if (TextUtils.equals(bean.getDeviceConfigId(), deviceScanFindBean.getDeviceConfigId())) {
                return;
            }
        }

        configBeans.add(deviceScanFindBean);
        List<DeviceScanConfigBean> deviceScanConfigBeanList = new ArrayList<>();
        deviceScanConfigBeanList.add(deviceScanFindBean);
        showDevices(deviceScanConfigBeanList);
    }

    private void showDevices(List<DeviceScanConfigBean> deviceScanConfigBeanList) {
        if (deviceScanConfigBeanList == null || deviceScanConfigBeanList.size() == 0) {
            return;
        }
        // The title uses the total number of beans held, not the number of rows being appended;
        // after C it shows 3.
        mView.showTitle(mContext.getResources().getString(AppResources.StringRes.ty_activator_dialog_add_dev, configBeans.size()));

        List<DiscoverDeviceFragment.a> newList = new ArrayList<>(deviceScanConfigBeanList.size());
        DiscoverDeviceFragment.a model;
        // Copies each bean's name into b and its icon into a of a new DiscoverDeviceFragment.a.
        for (DeviceScanConfigBean bean : deviceScanConfigBeanList) {
            model = new DiscoverDeviceFragment.a();
            model.b = bean.getDeviceConfigName();
            model.a = bean.getDeviceConfigIcon();
            newList.add(model);
        }
        mView.appendRows(newList);
    }

}
