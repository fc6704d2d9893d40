/*
 * Requests device readings and unit settings through DashBoardBusiness and reports each outcome as
 * a numbered message on the owning presenter's handler: 101 or 201 for device details, and 301 or
 * 302 for units. DashBoardPresenter and DeviceInfoSortPresenter both build this model on their own
 * handler and decode these codes in handleMessage.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.UnitBean;
import com.tuya.smart.dashboard.model.IGetDeviceDetailsModel;

import java.util.ArrayList;

/**
 * The model is used to request the device details and the units.
 */
public class DeviceDetailsModel extends BaseModel implements IGetDeviceDetailsModel {
    private DashBoardBusiness business;

    public DeviceDetailsModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        business = new DashBoardBusiness();
    }

    @Override
    public void queryDeviceDetails(long gid, int filter, JSONObject params) {
        business.queryDeviceDetails(gid, filter, params,new Business.ResultListener<ArrayList<DashBoardBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResp, ArrayList<DashBoardBean> result, String errorMessage) {
                // Only the error code and message reach the presenter; the partial result is
                // dropped.
                resultError(201, bizResp.getErrorCode(), bizResp.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResp, ArrayList<DashBoardBean> result, String apiName) {
                // Passes the raw response rather than the parsed list, which is why both
                // presenters parse it again as a DashBoardBean array. The same raw text is then
                // saved under dashboardcache, after the success message has been sent.
                resultSuccess(101,bizResp.getResult());
                //Update cache
                PreferenceStore.putString2("dashboardcache",bizResp.getResult());
            }
        });
    }

    @Override
    public void queryUnit(String city) {
        business.queryUnit(city, new Business.ResultListener<UnitBean>() {
            @Override
            public void onFailure(BusinessResponse bizResp, UnitBean result, String errorMessage) {
                resultError(302, bizResp.getErrorCode(), bizResp.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResp, UnitBean result, String apiName) {
                resultSuccess(301, result);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
