package com.tuyasmart.listener;

import com.amap.api.location.AMapLocation;

public interface ILocation {
    void a();

    void b();

    void onLocationChanged(AMapLocation amapLocationt);
}
