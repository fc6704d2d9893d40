/*
 * Loads a gateway's sub-devices, shows them for selection and starts sharing the selected ones.
 * loadSubDevices stores the gateway id and fetches the list. A non-empty result is mapped to
 * ShareSubDeviceBean rows that carry the current home's name, and the rows are shown. startShare
 * then reads the selection on those rows, so it relies on an earlier load, and opens the
 * add-person screen with the gateway id and device ids.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sharedevice.bean.ShareSubDeviceBean;
import com.tuya.smart.sharedevice.ui.AddNewPersonShareActivity;
import com.tuya.smart.sharedevice.view.IShareSubDeviceView;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceSharePresenter extends BasePresenter {
    private Context context;

    private IShareSubDeviceView mView;
    /**
     * These row objects go to the view. startShare reads isSelected from these same objects, so
     * only selection set on them counts.
     */
    private List<ShareSubDeviceBean> mSubDevBeanList = new ArrayList<>();

    private String mGwId;
    private ArrayList<String> mDevShareList = new ArrayList<>();

    public SubDeviceSharePresenter(Context context, IShareSubDeviceView view) {
        this.context = context;
        this.mView = view;

    }


    /**
     * The gateway id is stored before the request, for startShare to pass on with the selected
     * devices.
     */
    public void loadSubDevices(final String gwId) {
        this.mGwId = gwId;
        TuyaHomeSdk.getDataInstance().getSubDevList(gwId, new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> devBeanList) {
                handleSubDevices(devBeanList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            // A null or empty list returns before building, so the view keeps whatever it showed
            // before.
            private void handleSubDevices(List<DeviceBean> subDevices) {
                if (subDevices == null || subDevices.isEmpty()) {
                    return;
                }
                buildShareList(subDevices);
            }
        });
    }

    /**
     * The home id comes from the family service's b(), or is 0 when the service is missing.
     * Without a HomeBean for that id nothing is shown. Otherwise the rows are replaced in
     * sub-device order, each carrying the home's name.
     */
    private void buildShareList(List<DeviceBean> subDevices) {
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().
                getService(AbsFamilyService.class.getName());
        long homeId = 0;
        if (service != null) {
            homeId = service.b();
        }

        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        // The list is null only after onDestroy, so a response that arrives later is dropped here.
        if (homeBean == null || mSubDevBeanList == null) {
            return;
        }

        mSubDevBeanList.clear();
        for (DeviceBean devBean : subDevices) {
            ShareSubDeviceBean bean = new ShareSubDeviceBean();
            bean.setDeviceId(devBean.getDevId());
            bean.setDeviceName(devBean.getName());
            bean.setDeviceIcon(devBean.getIconUrl());
            bean.setDeviceBelongHome(homeBean.getName());
            bean.setOnline(devBean.getIsOnline());
            mSubDevBeanList.add(bean);

        }
        mView.showSubDevices(mSubDevBeanList);


    }

    /**
     * mDevShareList is rebuilt from the current selection on every call.
     */
    public void startShare() {
        mDevShareList.clear();
        for (ShareSubDeviceBean bean : mSubDevBeanList) {
            if (bean.isSelected()) {
                mDevShareList.add(bean.getDeviceId());
            }
        }
        // Goes ahead only when a device is selected and the gateway id is set; otherwise the notice
        // shows.
        if (!mDevShareList.isEmpty() && !TextUtils.isEmpty(mGwId)) {
            Intent intent = new Intent(context, AddNewPersonShareActivity.class);
            intent.putExtra("add share user type", 65537);
            intent.putExtra("add share device gw id", mGwId);
            intent.putStringArrayListExtra("devices list to share", mDevShareList);
            // The Activity cast requires that the presenter was built with an Activity context.
            ActivityLauncher.startActivity((Activity) context, intent,0,true);

        } else {
            ToastUtils3.showNotice(context, context.getString(ShareResources3.stringRes.group_add_no_devices_selected));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubDevBeanList != null) {
            mSubDevBeanList.clear();
            mSubDevBeanList = null;
        }
    }
}
