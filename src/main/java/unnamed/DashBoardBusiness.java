/*
 * Each method builds ApiParams for one cloud API at version 1.0, adds its post fields and starts
 * an asynchronous request whose answer reaches the listener. The device-details call parses a list
 * of DashBoardBean, while the weather and unit calls parse single objects.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.UnitBean;
import com.tuya.smart.dashboard.bean.WeatherBean;

import java.util.ArrayList;

/**
 * Cloud calls of the home dashboard: the weather at the home's place, the home's device readings,
 * their units and their order.
 */
public class DashBoardBusiness extends Business {

    public void queryWeather(double lon, double lat, ResultListener<WeatherBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.home.weather.get", "1.0");
        // Longitude is posted before latitude, matching this method's parameter order.
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("lat", lat);
        asyncRequest(apiParams, WeatherBean.class, listener);
    }

    public void queryDeviceDetails(long gid, int filter, JSONObject params, ResultListener<ArrayList<DashBoardBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.home.dashboard.list", "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("filter", filter);
        // A null params object is left out of the request rather than posted as null.
        if (params != null) {
            apiParams.putPostData("params", params);
        }
        asyncArrayList(apiParams, DashBoardBean.class, listener);
    }

    public void queryUnit(String city, ResultListener<UnitBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.home.dashboard.unit.get", "1.0");
        apiParams.putPostData("city", city);
        asyncRequest(apiParams, UnitBean.class, listener);
    }

    /**
     * The sort call names no result class and takes a raw listener, so its callers get no typed
     * result.
     */
    public void updateDashBoardOrder(JSONArray ids, ResultListener listener) {
        ApiParams apiParams = new ApiParams("tuya.m.home.dashboard.sort", "1.0");
        apiParams.putPostData("ids", ids);
        asyncRequest(apiParams, listener);
    }
}
