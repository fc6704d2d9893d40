/*
 * Contract for a view that shows the reading list, the weather and a UnitBean, with a failure
 * callback only for the unit.
 */
package com.tuya.smart.dashboard.view;

import com.tuya.smart.dashboard.bean.UnitBean;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import java.util.ArrayList;

public interface IDeviceInfoSortView {

    void updateDashboardView(ArrayList<DashBoardBean> beans);

    void showWeather(WeatherBean weatherBean);

    void onUnitLoadFailed();

    void showUnit(UnitBean unit);
}
