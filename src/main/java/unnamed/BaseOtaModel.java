/*
 * Abstract base for over-the-air update models. It keeps the device id, an optional control model
 * that receives status changes, and an UpgradeBusiness for cloud requests. Subclasses supply
 * getOtaInfo and startOta, and may override initBusiness and bindListener.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.newota.bean.RssiSupportBean;
import com.tuya.smart.panel.newota.view.IOTAView;
import com.tuya.smart.panel.newota.view.IUpdateInfoParse;

public abstract class BaseOtaModel extends BaseModel {
    /**
     * Created by initBusiness during construction and released in onDestroy; a subclass override
     * of initBusiness may replace it.
     */
    protected UpgradeBusiness business;

    protected String devId;
    protected IOTAView.IOTAControlModel controlModel;

    /**
     * devId is assigned before initBusiness runs because a subclass override of initBusiness may
     * read it while this constructor is still executing.
     */
    public BaseOtaModel(Context context, SafeHandler safeHandler, String str, IOTAView.IOTAControlModel iOTAControlModel) {
        super(context, safeHandler);
        this.devId = str;
        this.controlModel = iOTAControlModel;
        initBusiness();
    }

    /**
     * Leaves controlModel null, so status changes have nowhere to go until a subclass sets one.
     */
    public BaseOtaModel(Context context, String str) {
        super(context);
        this.devId = str;
        initBusiness();
    }

    public void initBusiness() {
        this.business = new UpgradeBusiness();
    }

    public abstract void getOtaInfo(IUpdateInfoParse iUpdateInfoParse);

    /**
     * Asks the server, through business, for RSSI support data of the given device. A failure is
     * passed on as the response's error code and message; a success passes the parsed bean on
     * unchanged.
     */
    public void getRssiInfo(String str, final ITuyaResultCallback<RssiSupportBean> iTuyaResultCallback) {
        this.business.getRssiInfo(str, new Business.ResultListener<RssiSupportBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, RssiSupportBean rssiSupportBean, String str) {
                handleFailure(businessResponse, rssiSupportBean, str);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, RssiSupportBean rssiSupportBean, String str) {
                handleSuccess(businessResponse, rssiSupportBean, str);
            }

            public void handleFailure(BusinessResponse businessResponse, RssiSupportBean rssiSupportBean, String str) {
                iTuyaResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            public void handleSuccess(BusinessResponse businessResponse, RssiSupportBean rssiSupportBean, String str) {
                iTuyaResultCallback.onSuccess(rssiSupportBean);
            }
        });
    }

    public abstract void startOta();

    /**
     * Empty hook that subclasses override to register their update listener.
     */
    public void bindListener() {
    }

    @Override
    public void onDestroy() {
        UpgradeBusiness upgradeBusiness = this.business;
        if (upgradeBusiness != null) {
            upgradeBusiness.onDestroy();
        }
    }
}
