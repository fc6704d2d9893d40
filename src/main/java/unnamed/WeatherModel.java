/*
 * Fetches weather for a coordinate pair and reports it on the owning presenter's handler, as
 * message 1 on success or 2 on failure; both dashboard presenters decode these codes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.dashboard.bean.WeatherBean;

/**
 * the model is used to request the weather.
 */
public class WeatherModel extends BaseModel {
    private DashBoardBusiness business;

    public WeatherModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        business = new DashBoardBusiness();
    }

    public void loadWeather(double lon, double lat) {
        business.queryWeather(lon, lat, new Business.ResultListener<WeatherBean>() {
            @Override
            public void onFailure(BusinessResponse bizResp, WeatherBean result, String errorMessage) {
                // DashBoardPresenter turns code 2 into onWeatherLoadFailed, while
                // DeviceInfoSortPresenter ignores it.
                resultError(2, bizResp.getErrorCode(), bizResp.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResp, WeatherBean result, String apiName) {
                String condition = result.getCondition();
                // A reply with no condition text is reported as failure 2, so showWeather never
                // receives a bean with an empty condition.
                if(TextUtils.isEmpty(condition)){
                    resultError(2, bizResp.getErrorCode(), bizResp.getErrorMsg());
                }else {
                    resultSuccess(1, result);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
    }
}
