/*
 * Abstract service that a map backend extends. It creates an IMapModel bound to a SafeHandler and
 * looks up addresses for a list of points, answering through OnTuyaGeocodeSearchListener.
 */
package com.tuya.smart.map;

public abstract class AbsAmapService extends unnamed.Service2 {
    public abstract com.tuya.smart.map.mvp.model.IMapModel createMapModel(android.content.Context context, com.tuya.smart.android.common.utils.SafeHandler handler);

    public abstract void geocode(android.app.Activity activity, java.util.List<com.tuya.smart.map.bean.TuyaLatLonPoint> geoList, com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener listener);
}
