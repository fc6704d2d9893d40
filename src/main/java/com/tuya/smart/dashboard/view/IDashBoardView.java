package com.tuya.smart.dashboard.view;

import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuyasmart.stencil.bean.home.HomeTipBean;
import java.util.ArrayList;

public interface IDashBoardView {

    void a(WeatherBean arg0);

    void a();

    void a(ArrayList<DashBoardBean> arg0);

    void b();

    void a(HomeTipBean arg0);
}
