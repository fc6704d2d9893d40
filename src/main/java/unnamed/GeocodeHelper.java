/*
 * Looks up addresses for a list of coordinates through one of two map services from the service
 * registry, and reports the results to the listener. When the Amap service is missing or the
 * account is foreign, geocode uses the Google service. If the Google service is missing as well,
 * nothing is called and the listener is never invoked.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.map.AbsAmapService;
import com.tuya.smart.map.AbsGoogleMapService;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

public class GeocodeHelper {

    /**
     * 通过谷歌查询地址
     */
    public void geocodeByGoogle(Activity activity, List<TuyaLatLonPoint> geoList, OnTuyaGeocodeSearchListener listener) {
        AbsGoogleMapService mapService = ServiceManager.getInstance().getService(AbsGoogleMapService.class.getName());
        if (mapService != null) {
            mapService.geocode(activity, geoList, listener);
        }
    }

    /**
     * 查询地址
     *
     * @param activity 上下文
     * @param geoList  参数
     * @param listener 回调
     */
    public void geocode(Activity activity, List<TuyaLatLonPoint> geoList, OnTuyaGeocodeSearchListener listener) {
        AbsAmapService amapService = ServiceManager.getInstance().getService(AbsAmapService.class.getName());
        if (amapService == null) {
            //没有配置高德 默认使用谷歌地图
            geocodeByGoogle(activity, geoList, listener);
        } else {
            // Foreign accounts always use the Google service, even when Amap is available.
            if (TuyaSdk.isForeginAccount()) {
                geocodeByGoogle(activity, geoList, listener);
            } else {
                amapService.geocode(activity, geoList, listener);
            }
        }
    }


}
