/*
 * Chooses a map model at construction, forwards the activity's lifecycle and location calls to it,
 * and turns the model's coded messages into view calls. When TuyaSdk.isForeginAccount() is true
 * only the Google map service is tried; otherwise the Amap service is preferred, with Google as
 * the fallback when Amap is absent. A found service with a missing API key still yields a model
 * but shows a toast. No service at all yields EmptyMapModel plus a toast, so mapModel is never
 * null after the constructor. handleMessage maps codes 1 to 8 onto IMapView methods.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.map.AbsAmapService;
import com.tuya.smart.map.AbsGoogleMapService;
import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.mvp.model.IMapModel;
import com.tuya.smart.map.mvp.view.IMapView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

public class MapPresenter extends BasePresenter {
    private Context context;
    private IMapView view;
    private IMapModel mapModel;

    public MapPresenter(Context context, IMapView view) {
        super(context);
        this.context = context;
        if (TuyaSdk.isForeginAccount()) {
            AbsGoogleMapService mapService = ServiceManager.getInstance().getService(AbsGoogleMapService.class.getName());
            if (mapService != null) {
                mapModel = mapService.createMapModel(context, mHandler);
                if (isGoogleKeyMissing()) {
                    ToastUtils3.showToast(this.context, this.context.getString(R.string.location_map_key_null));
                }
            }
        } else {
            AbsAmapService sdkService = ServiceManager.getInstance().getService(AbsAmapService.class.getName());
            if (sdkService != null) {
                mapModel = sdkService.createMapModel(context, mHandler);
                if (isAmapKeyMissing()) {
                    ToastUtils3.showToast(this.context, this.context.getString(R.string.location_map_key_null));
                }
            } else {
                AbsGoogleMapService mapService = ServiceManager.getInstance().getService(AbsGoogleMapService.class.getName());
                if (mapService != null) {
                    mapModel = mapService.createMapModel(context, mHandler);
                    if (isGoogleKeyMissing()) {
                        ToastUtils3.showToast(this.context, this.context.getString(R.string.location_map_key_null));
                    }
                }
            }
        }
        // Reached when no service was registered or createMapModel returned null. The empty model
        // spares every delegating method below from needing null checks.
        if (mapModel == null) {
            mapModel = new EmptyMapModel();
            ToastUtils3.showToast(this.context, this.context.getString(R.string.location_map_key_null));
        }
        this.view = view;
    }

    /**
     * Reads the Amap key from the manifest meta-data. A null ApplicationInfo or an unknown package
     * counts as key present, so no toast is shown in those cases.
     */
    private boolean isAmapKeyMissing() {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return false;
            }
            // 没有任何 meta-data 时同样视为缺少 key
            if (applicationInfo.metaData == null) {
                return true;
            }
            String apiKey = applicationInfo.metaData.getString("com.amap.api.v2.apikey");
            return TextUtils.isEmpty(apiKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A value of exactly 'error' is treated like an empty key.
     */
    private boolean isGoogleKeyMissing() {
        String apiKey = context.getString(R.string.google_maps_key);
        return TextUtils.equals(apiKey, "error") || TextUtils.isEmpty(apiKey);
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        mapModel.setLocationInfo(locationInfo);
    }

    public Fragment getMapFragment() {
        return mapModel.getMapFragment();
    }

    /**
     * Checks only the GPS provider. When GPS is on, restartLocationUpdates lets the Google model
     * recentre on the next fix; when it is off, the view is asked to show the settings dialog.
     */
    public void checkGpsAndStart() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps_enabled) {
            mapModel.restartLocationUpdates();
        } else {
            view.onGpsDisabled();
        }
    }

    public LocationInfo getLocationInfo() {
        return mapModel.getLocationInfo();
    }

    /**
     * The boolean from start is not checked, so onCreate runs even when start returned false.
     */
    public void onCreate(Bundle savedInstanceState) {
        mapModel.start();
        mapModel.onCreate(savedInstanceState);
    }

    public void onResume() {
        mapModel.onResume();
    }

    public void startLocating() {
        mapModel.startLocationUpdates();
    }

    public void onPause() {
        mapModel.onPause();
    }

    public void onSaveInstanceState(Bundle bundle) {
        mapModel.onSaveInstanceState(bundle);
    }

    public void onLowMemory() {
        mapModel.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapModel.onDestroy();
    }

    public boolean isSupported() {
        return mapModel != null && mapModel.isSupported();
    }

    /**
     * For the codes that carry a payload, msg.obj is cast to Result and its obj field holds the
     * value. The codes match GoogleMapModel's resultSuccess calls: 1 and 6 carry address text, 3
     * signals a ready map, 5 a radius and 7 a success flag.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Result resultAmapAddress = (Result) msg.obj;
                view.showAddress((String) resultAmapAddress.obj);
                break;
            case 2:
                view.onLocationReady();
                break;
            case 3:
                view.onMapReady();
                break;
            case 4:
                view.closeView();
                break;
            case 5:
                Result resultGeoFenceRadius = (Result) msg.obj;
                // For a radius of 550 the text is the radius label, then ': 550', then the meter
                // label. It goes through showError, which MapActivity leaves empty.
                view.showError(context.getResources().getString(R.string.ty_geofence_radius) + ": " + resultGeoFenceRadius.obj + context.getResources().getString(R.string.ty_geofence_meter));
                break;
            case 6:
                Result resultAddress = (Result) msg.obj;
                // Unlike code 1's direct cast, String.valueOf turns a null address into the text
                // 'null'.
                view.showAddress(String.valueOf(resultAddress.obj));
                break;
            case 7:
                Result availableResult = (Result) msg.obj;
                // Unboxes the success flag sent with code 7.
                view.setLocationEnabled((boolean) availableResult.obj);
                break;
            case 8:
                Result tipsResult = (Result) msg.obj;
                List<TuyaLatLonAddress> tuyaLatLonAddresses = (List<TuyaLatLonAddress>) tipsResult.obj;
                view.showAddressList(tuyaLatLonAddresses);
                break;
            default:
                break;
        }
        // The base class still receives every message once the view has been notified.
        return super.handleMessage(msg);
    }

    public void setAddressText(String address) {
        mapModel.setAddressText(address);
    }

    public void setAddress(TuyaLatLonAddress address) {
        mapModel.setAddress(address);
    }
}
