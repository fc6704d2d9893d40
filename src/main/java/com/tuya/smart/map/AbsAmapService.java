package com.tuya.smart.map;

public abstract class AbsAmapService extends unnamed.Service2 {
    public abstract com.tuya.smart.map.mvp.model.IMapModel createMapModel(android.content.Context p0, com.tuya.smart.android.common.utils.SafeHandler p1);

    public abstract void a(android.app.Activity p0, java.util.List<com.tuya.smart.map.bean.TuyaLatLonPoint> p1, com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener p2);
}
