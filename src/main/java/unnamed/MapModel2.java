/*
 * Drives an AMap 2D map: it owns the map fragment, feeds the map's location layer from an
 * AMapLocationClient, and reverse-geocodes the camera target whenever the map stops moving.
 * Location fixes center the camera once; each camera stop stores the target coordinates and starts
 * a regeocode whose reply fills the province, city, district and address fields that
 * getLocationInfo copies out. Typed searches go through Inputtips, scoped to the last geocoded
 * city. Results reach the presenter through resultSuccess with integer codes 1, 2, 3 and 8.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.mvp.model.IMapModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图的实现类
 */
public class MapModel2 extends BaseModel implements AMapLocationListener, AMap.OnCameraChangeListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, IMapModel {

    /**
     * Latest reverse-geocoded address text; null until the first regeocode reply.
     */
    private String address;
    /**
     * Start as empty strings, so a search before any regeocode passes an empty city.
     */
    private String province = "";
    private String city = "";

    /**
     * Camera target from the last onCameraChangeFinish, set before its regeocode reply arrives, so
     * they can be newer than the address fields.
     */
    private double latitude;
    private double longitude;

    private String district;
    private String township;
    private String neighborhood;

    private AMap map;
    private CameraUpdate cameraUpdate;

    /**
     * Created in activate and set back to null by deactivate and onDestroy, so a later activate
     * builds a fresh client.
     */
    private AMapLocationClient locationClient = null;

    private OnLocationChangedListener locationListener;
    private SupportMapFragment mapFragment;

    private GeocodeSearch geocodeSearch;

    /**
     * Set once the first usable fix has recentered the camera; later fixes only update
     * lastLocation.
     */
    private boolean centered = false;
    /**
     * Most recent fix, or null before any; the recenter methods do nothing while it is null.
     */
    private AMapLocation lastLocation;

    /**
     * The map fragment is created here; start must run before any camera or geocode call uses
     * map or geocodeSearch.
     */
    public MapModel2(Context context, SafeHandler handler) {
        super(context, handler);
        mapFragment = new SupportMapFragment();
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLowMemory() {
        if (null != mapFragment) {
            mapFragment.onLowMemory();
        }
    }

    @Override
    public boolean start() {
        try {
            // The map SDK is initialized before getMap; registering this model as location source
            // with the layer enabled makes the map call activate and deactivate.
            MapsInitializer.initialize(mContext);
            map = mapFragment.getMap();
            map.setLocationSource(this);// 设置定位监听
            map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);

            // 设置缩放级别
            cameraUpdate = CameraUpdateFactory.zoomTo(17f);
            // Zoom 17 matches the zoom used by every later camera move in this class.
            map.animateCamera(cameraUpdate);

            // 设置中心点变化监听
            map.setOnCameraChangeListener(this);

            //初始化地址解析
            geocodeSearch = new GeocodeSearch(mContext);
            //设置编码监听
            geocodeSearch.setOnGeocodeSearchListener(this);
            // Code 3 is sent only after every step above succeeded; a RemoteException skips it and
            // returns false.
            resultSuccess(3, "");
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void startLocationUpdates() {
        if (lastLocation != null) {
            // Moves the camera back to the last fix at zoom 17 with no tilt or bearing.
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 17, 0, 0));
            if (map != null) {
                map.animateCamera(cameraUpdate);
            }
        }
    }

    @Override
    public void restartLocationUpdates() {
        if (lastLocation != null) {
            // Same effect as startLocationUpdates; neither method touches the location client.
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 17, 0, 0));
            if (map != null) {
                map.animateCamera(cameraUpdate);
            }
        }
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public LocationInfo getLocationInfo() {
        // Copies the fields as they stand; district, township, neighborhood and address may be
        // null before the first successful regeocode.
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setProvince(province);
        locationInfo.setCity(city);
        locationInfo.setDistrict(district);
        locationInfo.setTownship(township);
        locationInfo.setNeighorhood(neighborhood);
        locationInfo.setAddress(address);
        locationInfo.setLat(latitude);
        locationInfo.setLng(longitude);
        return locationInfo;
    }

    @Override
    public Fragment getMapFragment() {
        return mapFragment;
    }

    @Override
    public void onResume() {
        if (null != mapFragment) {
            mapFragment.onResume();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != mapFragment) {
            mapFragment.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void setLocationInfo(LocationInfo locationInfo) {
    }


    @Override
    public void setAddress(TuyaLatLonAddress tuyaLatLonAddress) {
        if (tuyaLatLonAddress == null) {
            return;
        }
        // A zero latitude or longitude is treated as unset and leaves the camera where it is.
        if (tuyaLatLonAddress.getLongitude() != 0 && tuyaLatLonAddress.getLatitude() != 0) {
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(tuyaLatLonAddress.getLatitude(), tuyaLatLonAddress.getLongitude()), 17, 0, 0));
            // This uses map without a null check, so start must already have run.
            map.animateCamera(cameraUpdate);
        }
    }

    @Override
    public void setAddressText(String key) {
        if (!TextUtils.isEmpty(key)) {
            // 按当前城市进行检索
            InputtipsQuery inputtipsQuery = new InputtipsQuery(key, city);
            Inputtips inputTips = new Inputtips(mContext, inputtipsQuery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();

        } else {
            // An empty or null key reports code 8 with an empty list, the same code onGetInputtips
            // uses for matches.
            resultSuccess(8, new ArrayList<>());
        }

    }

    /**
     * 当地图中心点的像素点发生变化时调用此方法
     *
     * @param cameraPosition 当前地图位置的经纬度对象
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly while the camera moves; it sends code 2 and starts no geocoding.
        resultSuccess(2, "");
    }

    /**
     * 地图动画停止后调用方法
     *
     * @param cameraPosition 当前地图位置的经纬度对象
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //经纬度转位置
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // The target is queried as AMap ("autonavi") coordinates within 10000 meters.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000f, "autonavi");
        //设置经纬度
        latitude = cameraPosition.target.latitude;
        longitude = cameraPosition.target.longitude;
        // 逆编码地址
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but the client is built and started only when
        // none exists, so repeated activation does not start a second client.
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            // High-accuracy mode; fixes arrive in onLocationChanged because this model is the
            // client's listener.
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Same teardown as onDestroy: stop, release, then drop the reference.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * 逆地理编码地址解析
     *
     * @param regeocodeResult 逆地理编码结果
     * @param rCode           结果码，1000 表示成功
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code other than 1000 clears address but leaves province, city and the other parts
        // from the previous reply.
        if (1000 == rCode) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            province = regeocodeAddress.getProvince();
            city = regeocodeAddress.getCity();
            district = regeocodeAddress.getDistrict();
            township = regeocodeAddress.getTownship();
            neighborhood = regeocodeAddress.getNeighborhood();

            // With no neighborhood the address is district plus township, so "D" and "T" give
            // "DT"; otherwise township plus neighborhood, so "T" and "N" give "TN".
            if (TextUtils.isEmpty(neighborhood)) {
                address = district + township;
            } else {
                address = township + neighborhood;
            }

            // An empty result falls back to the country name.
            if (TextUtils.isEmpty(address)) {
                address = regeocodeAddress.getCountry();
            }
        } else {
            address = "";
        }
        // Code 1 is sent for every reply, carrying an empty string on failure.
        resultSuccess(1, address);
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        lastLocation = aMapLocation;
        // Only the first fix with both coordinates non-zero moves the camera; centered is set
        // nowhere else, so this happens once per instance.
        if (!centered && lastLocation.getLongitude() != 0 && lastLocation.getLatitude() != 0) {
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 17, 0, 0));
            map.animateCamera(cameraUpdate);
            centered = true;
        }
        if (locationListener != null) {
        }
    }


    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 1000) {
            List<TuyaLatLonAddress> addressList = new ArrayList<>();
            // Tips without a point or with an empty name are dropped.
            for (Tip tip : list) {
                TuyaLatLonAddress latLonAddress = new TuyaLatLonAddress();
                if (tip.getPoint() != null) {
                    if (!TextUtils.isEmpty(tip.getName())) {
                        latLonAddress.setLatitude(tip.getPoint().getLatitude());
                        latLonAddress.setLongitude(tip.getPoint().getLongitude());
                        latLonAddress.setAddress(tip.getName());
                        addressList.add(latLonAddress);
                    }
                }
            }
            // Sends the filtered list, which can be empty, under code 8.
            resultSuccess(8, addressList);
        } else {
            // A failure shows the raw code through ToastUtils3 and sends no code 8.
            ToastUtils3.showError(mContext, rCode);
        }
    }
}
