/*
 * Dashboard screen contract: it shows weather, a list of DashBoardBean readings and a home tip.
 * Weather and the reading list each have their own failure callback.
 */
package com.tuya.smart.dashboard.view;

import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuyasmart.stencil.bean.home.HomeTipBean;
import java.util.ArrayList;

public interface IDashBoardView {

    void showWeather(WeatherBean weatherBean);

    void onWeatherLoadFailed();

    void updateDashboardView(ArrayList<DashBoardBean> beans);

    void onDashboardLoadFailed();

    void showHomeTip(HomeTipBean homeTip);
}
