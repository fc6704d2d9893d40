/*
 * Wraps an AMap location client behind the ILocation interface. startLocation lazily builds the
 * client, configures it and registers itself as listener. stopLocation tears the client down so
 * the next start builds a fresh one. onLocationChanged filters each fix, converts its coordinates
 * through CoordinateConverter2 and hands a LocationBean to the ILocationManager given to the
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tuya.smart.android.common.utils.L;
import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;
import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 *定位管理
 */
public class AmapLocationProvider implements AMapLocationListener, ILocation {

    private Context context;
    /**
     * 定位对象
     */
    private AMapLocationClient client;

    private ILocationManager locationManager;

    public AmapLocationProvider(Context context, ILocationManager listener) {

        this.context = context;
        this.locationManager = listener;

    }


    @Override
    public void startLocation() {
        L.d("AmapLocation", "start Locate");
        if (client == null) {
            client = new AMapLocationClient(context);
        }

        // Static setter, so HTTPS applies to every AMap client in the process, not only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);

        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        client.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 1000 × 60 × 60 × 2 = 7,200,000 ms, which is two hours between fixes.
        mLocationOption.setInterval(1000 * 60 * 60 * 2);

        mLocationOption.setGpsFirst(false);

        //设置定位参数
        client.setLocationOption(mLocationOption);
        //启动定位

        client.startLocation();
    }

    @Override
    public void stopLocation() {
        L.d("AmapLocation", "stop Locate");
        if (client != null) {
            client.stopLocation();

            client.unRegisterLocationListener(this);
            client.onDestroy();
        }
        // Cleared after onDestroy so a later startLocation cannot reuse the destroyed client.
        client = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocationt) {
        L.logInLocal("TuyaLocationManager", "TuyaLocationManager status:" + (amapLocationt == null ? "-1" : amapLocationt.getErrorCode() + "; msg: " + amapLocationt.getErrorInfo()));
        // Accepts only error code 0 with latitude and longitude both above 0.05. A null fix, any
        // error, zero coordinates or negative values (for example latitude -33.9) are dropped
        // without notifying the manager.
        if (null != amapLocationt && 0 == amapLocationt.getErrorCode() && amapLocationt.getLatitude() > 0.05 && amapLocationt.getLongitude() > 0.05) {
            L.logInLocal("TuyaLocationManager", "TuyaLocationManager >> loc: " + amapLocationt.getLongitude() + "," + amapLocationt.getLatitude());
            LocationBean locationBean = new LocationBean();
            locationBean.setCityCode(amapLocationt.getCityCode());
            locationBean.setCityName(amapLocationt.getCity());
            locationBean.setAddress(amapLocationt.getAddress());

            // Only latitude and longitude pass through the converter; city code, city name and
            // address are copied unchanged.
            CoordinateConverter2.Result result = CoordinateConverter2.convert(amapLocationt.getLatitude(), amapLocationt.getLongitude());

            locationBean.setLat(result.getLatitude());
            locationBean.setLon(result.getLongitude());

            locationManager.onLocationUpdate(locationBean);
        }

    }
}
