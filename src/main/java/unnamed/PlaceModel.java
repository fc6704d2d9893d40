/*
 * Fetches city data through the home SDK's scene manager and posts the outcome to the model's
 * handler as numbered success or error results. Looking up a city by coordinates gives success 2
 * or error 1, and a city list by country code gives success 4 or error 3. Looking up a city plus
 * street address gives success 7 or error 1, with Android's Geocoder adding to the SDK result.
 * Every SDK bean is copied into the stencil PlaceFacadeBean by convertPlaceBean before it is
 * posted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlaceModel extends BaseModel {
    public PlaceModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void loadCityByLatLng(String lon, String lat) {
        // Empty coordinates are treated as missing location permission: a toast is shown and no
        // request is made.
        if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
            ToastUtils3.showToast(mContext, mContext.getResources().getString(R.string.location_permission));
            return;
        }

        TuyaHomeSdk.getSceneManagerInstance().getCityByLatLng(lon, lat, new ITuyaResultCallback<PlaceFacadeBean>() {
            @Override
            public void onSuccess(PlaceFacadeBean bean) {
                handlePlaceResult(bean);
            }

            // The success code 2 here differs from the 7 used by loadAddressByLatLng, so listeners
            // can tell the two lookups apart.
            private void handlePlaceResult(PlaceFacadeBean bean) {
                resultSuccess(2, convertPlaceBean(bean));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1, errorCode, errorMessage);
            }
        });
    }

    /**
     * Copies six fields; the address stays unset here and is only filled by loadAddressByLatLng.
     */
    private com.tuyasmart.stencil.bean.PlaceFacadeBean convertPlaceBean(PlaceFacadeBean bean) {
        com.tuyasmart.stencil.bean.PlaceFacadeBean placeFacadeBean = new com.tuyasmart.stencil.bean.PlaceFacadeBean();
        placeFacadeBean.setChoose(bean.isChoose());
        placeFacadeBean.setArea(bean.getArea());
        placeFacadeBean.setProvince(bean.getProvince());
        placeFacadeBean.setCity(bean.getCity());
        placeFacadeBean.setCityId(bean.getCityId());
        placeFacadeBean.setPinyin(bean.getPinyin());
        return placeFacadeBean;
    }

    public void loadCityListByCountryCode(String countryCode) {
        TuyaHomeSdk.getSceneManagerInstance().getCityListByCountryCode(countryCode, new ITuyaResultCallback<List<PlaceFacadeBean>>() {
            @Override
            public void onSuccess(List<PlaceFacadeBean> result) {
                handleCityList(result);
            }

            private void handleCityList(List<PlaceFacadeBean> result) {
                List<com.tuyasmart.stencil.bean.PlaceFacadeBean> list = new ArrayList<>();
                // Each SDK bean is converted in order. An empty result posts an empty list with
                // code 4.
                for (PlaceFacadeBean bean : result) {
                    list.add(convertPlaceBean(bean));
                }
                resultSuccess(4, list);
            }

            @Override
            public void onError(String s, String s1) {
                resultError(3, s, s1);
            }
        });
    }

    public void loadAddressByLatLng(final LatLng latLng, final Context context){
        // The cast requires mContext to be an Activity, or a ClassCastException is thrown before
        // any lookup.
        CheckPermissionUtils.a((Activity) mContext, "android.permission.ACCESS_COARSE_LOCATION",1,"");
        if (TextUtils.isEmpty(String.valueOf(latLng.longitude)) || TextUtils.isEmpty(String.valueOf(latLng.latitude))) {
            ToastUtils3.showToast(mContext, mContext.getResources().getString(R.string.location_permission));
            return;
        }
        // Coordinates go to the SDK as strings, longitude first.
        TuyaHomeSdk.getSceneManagerInstance().getCityByLatLng(String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), new ITuyaResultCallback<PlaceFacadeBean>() {
            @Override
            public void onSuccess(PlaceFacadeBean result) {
                handlePlaceResult(result);
            }

            private void handlePlaceResult(PlaceFacadeBean bean) {
                com.tuyasmart.stencil.bean.PlaceFacadeBean placeFacadeBean = convertPlaceBean(bean);
                // The Geocoder is built on the context argument, not on mContext.
                Geocoder geocoder = new Geocoder(context);
                String addressString = "";
                List<Address> addresses = null;
                try {
                    // Geocoder takes latitude first here and returns at most one address.
                    addresses = geocoder.getFromLocation(latLng.latitude,latLng.longitude,1);
                    if (addresses != null && !addresses.isEmpty()){
                        Address address = addresses.get(0);
                        for(int i = 0;i<=address.getMaxAddressLineIndex();i++) {
                            addressString += (i == 0) ? address.getAddressLine(i) : "" + address.getAddressLine(i);
                        }
                        // Geocoder data only fills in when the SDK gave no city: the province
                        // comes from the admin area, and the city from the locality or else the
                        // admin area.
                        if (TextUtils.isEmpty(placeFacadeBean.getCity())){
                            placeFacadeBean.setProvince(address.getAdminArea());
                            if (!TextUtils.isEmpty(address.getLocality())){
                                placeFacadeBean.setCity(address.getLocality());
                            }else {
                                placeFacadeBean.setCity(address.getAdminArea());
                            }
                        }
                        placeFacadeBean.setAddress(addressString);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                resultSuccess(7, placeFacadeBean);
            }

            @Override
            public void onError(String s, String s1) {
                resultError(1, s, s1);
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
