/*
 * Drives a city picker. It loads the cities for the account's country, tries to match the device's
 * current location to a city, and marks the city chosen earlier. The choice is handed back either
 * by publishing it through AlarmEventNotifier or as an Activity result. Model replies arrive as
 * handler messages: 1 and 3 report errors, 2 carries the located place and 4 the city list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.scene.condition.view.IPlaceChooseView;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;
import com.tuyasmart.stencil.bean.location.LocationBean;

import java.util.ArrayList;

public class PlaceChoosePresenter extends BasePresenter {
    private final IPlaceChooseView view;
    private PlaceModel searchModel;
    private final Context context;
    /**
     * A city id as a string from the intent; case 4 parses it as a long, and a non-numeric value
     * throws NumberFormatException.
     */
    private String cityIndex;
    private PlaceFacadeBean selectedPlace;

    public PlaceChoosePresenter(Context context, IPlaceChooseView view) {
        this.context = context;
        this.view = view;
        searchModel = new PlaceModel(context, mHandler);
        cityIndex = ((Activity) context).getIntent().getStringExtra("intent_select_city_index");
    }

    public void searchByCountry() {
        String countryCode = TuyaUtil.getCountryCode(context, "cn");
        // Foreign accounts use the device country code ("cn" is the default passed to
        // getCountryCode); all other accounts always load the "cn" list.
        if (CountryUtils2.isForeignAccount() && !TextUtils.isEmpty(countryCode)) {
            searchModel.loadCityListByCountryCode(countryCode);
        } else {
            searchModel.loadCityListByCountryCode("cn");
        }

        // The location lookup is sent right after the city list request, independently of it.
        locate();
    }

    public void locate() {
        // With no known location nothing is requested, and selectedPlace stays null.
        LocationBean locationBean = LocationProvider.getInstance(context).getLocation();
        if (locationBean != null) {
            // The model takes longitude first, then latitude.
            searchModel.loadCityByLatLng(String.valueOf(locationBean.getLon()), String.valueOf(locationBean.getLat()));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Result result = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(context, result.getErrorCode(), result.getError());
                break;
            // place found for the current location
            case 2:
                selectedPlace = (PlaceFacadeBean) ((Result) msg.obj).getObj();
                view.showLocatedPlace(selectedPlace);
                break;
            case 3:
                result = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(context, result.getErrorCode(), result.getError());
                break;
            // city list loaded
            case 4:
                ArrayList<PlaceFacadeBean> cityList = (ArrayList<PlaceFacadeBean>) ((Result) msg.obj).getObj();
                if (!TextUtils.isEmpty(cityIndex)) {
                    // Every city whose id equals the parsed index is marked chosen; with cityIndex
                    // "1001", only cities with id 1001 are checked.
                    long id = Long.parseLong(cityIndex);
                    for (int i = 0; i < cityList.size(); i++) {
                        if (id == cityList.get(i).getCityId()) {
                            cityList.get(i).setChoose(true);
                        }
                    }
                }
                view.showCityList(cityList);
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is torn down with the presenter.
        searchModel.onDestroy();
    }


    public void choosePlace(PlaceFacadeBean item) {
        AlarmEventNotifier.publish(item);
        view.finishActivity();
    }


    public void confirmSelection() {
        // Does nothing until a located place has arrived in case 2.
        if (selectedPlace != null) {
            choosePlace(selectedPlace);
        }
    }

    public void returnSelected() {
        if (selectedPlace != null) {
            // Only sets the result; closing the Activity is left to the caller.
            Intent intent = new Intent();
            intent.putExtra("city", selectedPlace.getCity());
            intent.putExtra("cityId", selectedPlace.getCityId());
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
        }
    }
}
