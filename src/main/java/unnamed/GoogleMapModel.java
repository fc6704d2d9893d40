/*
 * Drives a Google map fragment and the fused location provider so the user can pick a place, then
 * reverse-geocodes the camera centre into address text and a geofence radius. start checks Play
 * services, prepares the location client and asks for the map; onMapReady wires the camera
 * listeners and recentres on any LocationInfo already set. The first usable fix from
 * LocationUpdates, or a later setLocationInfo, moves the camera. Each camera stop runs a geocoder
 * lookup through Schedulers2 and updates country, province, city, address, lat and lng, which
 * getLocationInfo copies out. Results leave through resultSuccess with integer codes that match
 * the cases in MapPresenter.handleMessage.
 */
package unnamed;

import android.Manifest;
import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.mvp.model.IMapModel;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

public class GoogleMapModel extends BaseModel implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, OnMapReadyCallback, IMapModel {

    private GoogleMap googleMap;
    /**
     * (0,0) means no fix yet: every check in this class treats a zero latitude or longitude as no
     * location. It holds the last fix, or the centre taken from locationInfo.
     */
    private LatLng latLng = new LatLng(0, 0);
    private double lat;
    private double lng;
    private String country = "";
    private String province = "";
    private String city = "";
    private String address;
    /**
     * Set by the first usable fix, a nonzero camera target or the first centring in onMapReady.
     * While it is true, LocationUpdates ignores further fixes, so the camera follows the device
     * only until then; restartLocationUpdates clears it.
     */
    private boolean hasLocation = false;
    /**
     * Created up front so getMapFragment can hand it to the activity before start; the methods
     * below forward its lifecycle calls by hand.
     */
    private SupportMapFragment mapFragment = new SupportMapFragment();
    /**
     * The centre and radius given by the caller, or built from the first fix. updateCamera and
     * getZoomLevel read it, while getLocationInfo returns a separate object built from the fields.
     */
    private LocationInfo locationInfo;
    private FusedLocationProviderClient locationClient;
    private LocationUpdates locationCallback;
    private Geocoder geocoder;
    private LocationRequest locationRequest;
    /**
     * The last radius derived from zoom by updateCamera's listener, from 1000 at the lowest
     * allowed zoom to 100 at the highest. It stays 0 until the camera first changes after a
     * LocationInfo has been applied.
     */
    private int geoFenceRadius;

    public GoogleMapModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * Returns true only for SUCCESS. For a problem the user can fix, it shows the Play services
     * dialog with request code 2404 and closes the activity when that dialog is dismissed, so
     * context must be an Activity for these casts. Any other failure returns false without a
     * dialog.
     */
    private boolean checkPlayServices(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                Dialog errorDialog = googleAPI.getErrorDialog((Activity) context, result, 2404);
                errorDialog.show();
                errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ActivityNavigator.finishActivityWithAnim(((Activity) context), 1);
                    }
                });
            }
            return false;
        }
        return true;
    }


    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * 必须在start调用之后，调用onCreate, 先后顺序千万不要调换
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * With the client, request and callback dropped, requestLocationUpdates does nothing until
     * start runs again. Exceptions from the fragment are printed and swallowed.
     */
    @Override
    public void onDestroy() {
        if (null != locationClient) {
            locationClient = null;
            locationRequest = null;
            locationCallback = null;
        }
        try {
            if (mapFragment != null) {
                mapFragment.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        try {
            if (mapFragment != null) {
                mapFragment.onLowMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 必须在onCreate调用之前，调用start, 先后顺序千万不要调换
     */
    @Override
    public boolean start() {

        // Without Play services nothing is prepared: locationClient stays null, so later update
        // requests do nothing.
        if (!checkPlayServices(mContext)) {
            return false;
        }
        locationClient = LocationServices.getFusedLocationProviderClient(TuyaSdk.getApplication());
        // Fixes are asked for every 10 s but accepted as often as every 5 s; the priority is
        // passed as the raw number 100.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(100);
        // The map arrives later in onMapReady. Until then googleMap is null, and the camera moves
        // elsewhere are guarded by a check for it.
        mapFragment.getMapAsync(this);

        return true;
    }

    /**
     * 开始检测定位，需要和onCreate对应，应该在onCreate之后调用
     */
    @Override
    public void startLocationUpdates() {
        // Has an effect only after start has created the client and the request; before that it
        // just creates the callback.
        requestLocationUpdates();
    }

    /**
     * 重新开始定位
     */
    @Override
    public void restartLocationUpdates() {
        // Clearing hasLocation lets the next valid fix recentre the camera again, even after the
        // user has panned.
        hasLocation = false;
        requestLocationUpdates();
    }

    @Override
    public LocationInfo getLocationInfo() {
        // Builds a new object from the fields on each call. address stays null until the first
        // geocode, country is passed on exactly as the geocoder gave it, and province and city
        // have already been turned into empty strings when missing.
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setCountry(country);
        locationInfo.setCity(city);
        locationInfo.setAddress(address);
        locationInfo.setProvince(province);
        locationInfo.setLng(lng);
        locationInfo.setLat(lat);
        locationInfo.setGeoFenceRadius(geoFenceRadius);
        return locationInfo;
    }

    @Override
    public void setLocationInfo(LocationInfo locationInfo) {
        // Stored by reference. If the map is not ready yet, onMapReady applies it later through
        // updateCamera.
        this.locationInfo = locationInfo;
        if(null != googleMap){
            updateCamera();
        }
    }

    @Override
    public void setAddress(TuyaLatLonAddress address) {
    }

    @Override
    public void setAddressText(String address) {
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
        try {
            if (mapFragment != null) {
                mapFragment.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops fixes while paused. requestLocationUpdates reuses the same callback instance, so
        // the instance removed here is the one registered again on the next start.
        if ((null != locationClient) && (null != locationCallback)) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (null != mapFragment) {
            mapFragment.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The my-location layer is turned on only when both fine and coarse permission are
        // granted, and its own button is hidden.
        int permFine = ResourceUtils.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        int permCoarse = ResourceUtils.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);

        if ((permFine == PackageManager.PERMISSION_GRANTED) && (permCoarse == PackageManager.PERMISSION_GRANTED)) {
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        // Recentres on a point already stored in latLng when no location has been taken yet, and
        // records it as the chosen position.
        if (!hasLocation && latLng.latitude != 0 && latLng.longitude != 0) {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, getZoomLevel()));
            hasLocation = true;
            lat = latLng.latitude;
            lng = latLng.longitude;
        }
        this.googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) this);
        this.googleMap.setOnCameraMoveListener((GoogleMap.OnCameraMoveListener) this);
        // In MapPresenter.handleMessage, code 3 becomes view.onMapReady.
        resultSuccess(3, "");
        // Applies a LocationInfo that was set while googleMap was still null.
        updateCamera();
    }

    /**
     * Recentres on locationInfo at a zoom derived from its radius and clamps zoom to the range the
     * radius mapping uses. From then on it turns each camera change back into a radius.
     */
    private void updateCamera() {
        if (null != locationInfo && null != googleMap) {
            latLng = new LatLng(locationInfo.getLat(), locationInfo.getLng());
            googleMap.moveCamera((CameraUpdateFactory.newLatLngZoom(latLng, getZoomLevel())));
            // These bounds keep the zoom fraction in the listener between 0 and 1, so the radius
            // stays between 100 and 1000.
            googleMap.setMinZoomPreference(14.318157f);
            googleMap.setMaxZoomPreference(17.626314f);
            final IntEvaluator intEvaluator = new IntEvaluator();
            googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    float maxZoom = 17.626314f - 14.318157f;
                    float currentZoom = cameraPosition.zoom - 14.318157f;
                    // The radius falls linearly from 1000 at zoom 14.318157 to 100 at 17.626314
                    // and is truncated to int. At zoom 15.9722 the fraction is 0.5, giving 1000 +
                    // 0.5 × (100 − 1000) = 550. Code 5 carries it to MapPresenter, which formats
                    // it as text.
                    geoFenceRadius = intEvaluator.evaluate(currentZoom / maxZoom, 1000, 100);
                    resultSuccess(5, geoFenceRadius);
                }
            });
        }
    }

    /**
     * Runs when panning or zooming stops. googleMap is non-null here because this listener is
     * registered only in onMapReady.
     */
    @Override
    public void onCameraIdle() {
        final LatLng target = googleMap.getCameraPosition().target;
        // Created on the first idle and reused by every later lookup.
        if (geocoder == null) {
            geocoder = new Geocoder(mContext);
        }
        // A nonzero centre counts as chosen, so later device fixes no longer move the camera.
        if (target.longitude != 0 && target.latitude != 0) {
            hasLocation = true;
        }
        // The geocoder call and all the field writes below run inside this Runnable, which is
        // handed to Schedulers2.
        Schedulers2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Stays false only when the geocoder throws IOException. An empty result still
                // counts as success and leaves the previous fields in place.
                boolean success = false;
                try {
                    // Asks for just the best match.
                    List<Address> addressList = geocoder.getFromLocation(target.latitude, target.longitude, 1);
                    if (null != addressList && addressList.size() > 0) {
                        Address address = addressList.get(0);
                        country = address.getCountryName();
                        province = address.getAdminArea();
                        city = address.getLocality();
                        // The text is rebuilt from scratch. Each finer part is appended with a
                        // trailing space and, when added, removes the broader part it refines, so
                        // mostly the finest parts remain. With every part present (P, S, C, L, T,
                        // N, F) the steps give 'P ', 'S ', 'S C ', 'S L ', 'L T ', 'T N ' and
                        // finally 'T N F '.
                        GoogleMapModel.this.address = "";
                        String subAdminArea = address.getSubAdminArea();
                        String subLocality = address.getSubLocality();
                        String thoroughfare = address.getThoroughfare();
                        String name = address.getFeatureName();
                        String subThoroughfare = address.getSubThoroughfare();
                        if (TextUtils.isEmpty(province)) {
                            province = "";
                        } else {
                            GoogleMapModel.this.address = GoogleMapModel.this.address + province + " ";
                        }
                        // subAdminArea is appended only if its text does not already appear, for
                        // example when it equals the province.
                        if (TextUtils.isEmpty(subAdminArea)) {
                            subAdminArea = "";
                        } else if (!GoogleMapModel.this.address.contains(subAdminArea)) {
                            GoogleMapModel.this.address = GoogleMapModel.this.address + subAdminArea + " ";
                            if (!TextUtils.isEmpty(province)) {
                                // Removes every occurrence of the province followed by a space,
                                // not only the first.
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(province + " ", "");
                            }
                        }
                        if (TextUtils.isEmpty(city)) {
                            city = "";
                        } else {
                            GoogleMapModel.this.address = GoogleMapModel.this.address + city + " ";
                        }
                        if (TextUtils.isEmpty(subLocality)) {
                            subLocality = "";
                        } else if (!GoogleMapModel.this.address.contains(subLocality)) {
                            GoogleMapModel.this.address = GoogleMapModel.this.address + subLocality + " ";
                            if (!TextUtils.isEmpty(city)) {
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(city + " ", "");
                            }
                        }
                        // thoroughfare is appended without a contains check, and it drops the
                        // province and subAdminArea.
                        if (!TextUtils.isEmpty(thoroughfare)) {
                            GoogleMapModel.this.address = GoogleMapModel.this.address + thoroughfare + " ";
                            if (!TextUtils.isEmpty(province)) {
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(province + " ", "");
                            }
                            if (!TextUtils.isEmpty(subAdminArea)) {
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(subAdminArea + " ", "");
                            }
                        }
                        // The street number is appended only if not already present; it then drops
                        // the city and subLocality.
                        if (!TextUtils.isEmpty(subThoroughfare) && !GoogleMapModel.this.address.contains(subThoroughfare)) {
                            GoogleMapModel.this.address = GoogleMapModel.this.address + subThoroughfare + " ";
                            if (!TextUtils.isEmpty(city)) {
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(city + " ", "");
                            }

                            if (!TextUtils.isEmpty(subLocality)) {
                                // Only subLocality is quoted, so its characters are matched
                                // literally.
                                String matchSubLocality = Pattern.quote(subLocality);
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(matchSubLocality + " ", "");
                            }
                        }
                        // The feature name is appended only if not already contained, and it drops
                        // the province and subAdminArea like thoroughfare does.
                        if (!TextUtils.isEmpty(name) && !GoogleMapModel.this.address.contains(name)) {
                            GoogleMapModel.this.address = GoogleMapModel.this.address + name + " ";
                            if (!TextUtils.isEmpty(province)) {
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(province + " ", "");
                            }
                            if (!TextUtils.isEmpty(subAdminArea)) {
                                GoogleMapModel.this.address = GoogleMapModel.this.address.replaceAll(subAdminArea + " ", "");
                            }
                        }
                        // Coordinates change only when a result came back, so after an empty
                        // result lat and lng still describe the previous place.
                        lat = target.latitude;
                        lng = target.longitude;
                    }
                    success = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // The exception comes from getFromLocation before any field is written, so
                    // only the address is cleared. Country, province, city, lat and lng keep their
                    // previous values.
                    address = "";
                }
                // Codes 1 and 6 both reach view.showAddress in MapPresenter; code 7 passes success
                // on to view.setLocationEnabled.
                resultSuccess(1, address);
                resultSuccess(6, address);
                resultSuccess(7, success);
            }
        });
    }

    /**
     * Code 2 reaches view.onLocationReady on every camera move, not only once.
     */
    @Override
    public void onCameraMove() {
        resultSuccess(2, "");
    }

    /**
     * The callback is created once and kept, so onPause can remove the same instance.
     */
    private void requestLocationUpdates() {
        if (locationCallback == null) {
            locationCallback = new LocationUpdates();
        }
        if ((null != locationClient) && (null != locationRequest)) {
            // Returns only when both location permissions are denied; holding either one is enough
            // to request updates.
            if (ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                L.e(getClass().getSimpleName(), "android.permission.ACCESS_FINE_LOCATION is denied");
                return;
            }
            // Fixes are delivered on the looper of mHandler, the handler this model was built
            // with.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, mHandler.getLooper());
        }
    }

    /**
     * The inverse of the radius mapping in updateCamera: radius 100 gives zoom 17.626314, 1000
     * gives 14.318157, and 550 gives fraction 0.5 and zoom about 15.97. With no locationInfo the
     * zoom is 16.
     */
    private float getZoomLevel() {
        if (null != locationInfo) {
            FloatEvaluator floatEvaluator = new FloatEvaluator();
            return floatEvaluator.evaluate((locationInfo.getGeoFenceRadius() - 100) / (1000f - 100), 17.626314f, 14.318157f);
        } else {
            return 16;
        }
    }

    /**
     * Acts on a fix only while hasLocation is false and sets it straight away, so at most one fix
     * per reset moves the camera.
     */
    class LocationUpdates extends LocationUpdateCallback {
        private LocationUpdates() {
        }

        @Override
        public void onLocationResult(LocationResult result) {
            if (null == result) {
                return;
            }
            List<Location> locations = result.getLocations();
            for (Location location : locations) {
                // Null entries and fixes with a zero latitude or longitude are skipped.
                if (!hasLocation
                        && null != location
                        && location.getLatitude() != 0
                        && location.getLongitude() != 0) {
                    hasLocation = true;
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    lat = latLng.latitude;
                    lng = latLng.longitude;
                    // When no LocationInfo was supplied, one is built from the fix so that
                    // updateCamera can centre on it and start radius tracking. A caller's
                    // LocationInfo is left untouched.
                    if (null == locationInfo) {
                        locationInfo = new LocationInfo();
                        locationInfo.setLat(lat);
                        locationInfo.setLng(lng);
                        updateCamera();
                    }
                    // Moves the camera to the fix even when the caller supplied a LocationInfo, so
                    // at this point the device position takes precedence.
                    if (null != googleMap) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, getZoomLevel()));
                    }
                }
            }
        }
    }
}
