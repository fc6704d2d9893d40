/*
 * Builds one ApiParams per cloud call and hands it to the Business base's asyncRequest or
 * asyncArrayList, whose answer comes to the given listener. Every call except the weather query
 * goes through the shared params helper and so needs a session. Lists are sent as JSON strings
 * made with fastjson.
 */
package com.tuya.sdk.home;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.DashBoardBean;
import com.tuya.smart.home.sdk.bean.WeatherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud calls of one home (HomeModel's): bind devices, dismiss, order of homes, name and place,
 * dashboard and weather. The cloud names a home "gid".
 */
public class HomeNetworkBusiness extends Business {

    /**
     * Shared builder. A session is always required, and the home id is set as gid only when it is
     * positive, so 0 (as sortHomes passes) or a negative id sends no gid at all.
     */
    private static ApiParams params(String api, long homeId) {
        ApiParams params = new ApiParams(api, "1.0");
        params.setSessionRequire(true);
        if (homeId > 0) {
            params.setGid(homeId);
        }
        return params;
    }

    public void bindDevices(long homeId, List<String> devIds, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.location.dev.bind", homeId);
        // devIds travel as one JSON array string, for example ["a","b"].
        params.putPostData("devIds", JSON.toJSONString(devIds));
        asyncRequest(params, Boolean.class, listener);
    }

    public void dismiss(long homeId, ResultListener<Boolean> listener) {
        asyncRequest(params("tuya.m.location.delete", homeId), Boolean.class, listener);
    }

    public void sortHomes(List<Long> homeIds, ResultListener<Boolean> listener) {
        // Ordering spans the user's homes, so no single home is set; the ids go as a JSON array in
        // the wanted order.
        ApiParams params = params("tuya.m.location.sort", 0);
        params.putPostData("gids", JSON.toJSONString(homeIds));
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * Sends name, place and geoName only; no room fields are included.
     */
    public void updateInfo(long homeId, String name, double lon, double lat, String geoName, ResultListener<Boolean> listener) {
        asyncRequest(info(homeId, name, lon, lat, geoName), Boolean.class, listener);
    }

    /** As the plain update; the room names given replace the home's rooms when checkIds is set. */
    public void updateInfo(long homeId, String name, double lon, double lat, String geoName, List<String> ids, boolean checkIds, ResultListener<Boolean> listener) {
        ApiParams params = info(homeId, name, lon, lat, geoName);
        // When ids is null, checkIds is not sent either, and the call equals the plain update.
        if (ids != null) {
            params.putPostData("rooms", JSON.toJSONString(ids));
            params.putPostData("overWriteRoom", checkIds);
        }
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * Shared by both updateInfo forms; every value is posted as given.
     */
    private static ApiParams info(long homeId, String name, double lon, double lat, String geoName) {
        ApiParams params = params("tuya.m.location.update", homeId);
        params.putPostData("name", name);
        params.putPostData("lon", lon);
        params.putPostData("lat", lat);
        params.putPostData("geoName", geoName);
        return params;
    }

    public void queryDashBoard(long homeId, int offsetHour, String deviceMap, ResultListener<ArrayList<DashBoardBean>> listener) {
        ApiParams params = params("tuya.m.home.dashboard.list", homeId);
        // The home id is sent twice: as gid by params, and in the body as "gid".
        params.putPostData("gid", homeId);
        // offsetHour and deviceMap pass through unchanged; deviceMap is already a string and is
        // not serialised here.
        params.putPostData("offsetHour", offsetHour);
        params.putPostData("params", deviceMap);
        asyncArrayList(params, DashBoardBean.class, listener);
    }

    public void queryWeather(double lon, double lat, ResultListener<WeatherBean> listener) {
        // Built directly rather than through params, so there is no session flag and no gid, only
        // the coordinates.
        ApiParams params = new ApiParams("tuya.m.home.weather.get", "1.0");
        params.putPostData("lon", lon);
        params.putPostData("lat", lat);
        asyncRequest(params, WeatherBean.class, listener);
    }
}
