package com.tuya.smart.dashboard.view;

import com.tuya.smart.dashboard.bean.UnitBean;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import java.util.ArrayList;

public interface IDeviceInfoSortView {

    void a(ArrayList<DashBoardBean> arg0);

    void a(WeatherBean arg0);

    void a();

    void a(UnitBean arg0);
}
