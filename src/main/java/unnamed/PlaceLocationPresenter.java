/*
 * Turns map coordinates into a place for a location picker and shows the best text available.
 * geocodeLatLng asks the model for the city and requestAddress asks for an address. Replies arrive
 * as handler messages, and each success replaces the stored place that savePlace publishes. A
 * failure (message 1) or an empty result shows the cannot-locate text in red.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.scene.condition.view.IPlaceLocationView;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;

public class PlaceLocationPresenter extends BasePresenter {
    private final IPlaceLocationView view;
    private PlaceModel searchModel;
    /**
     * The last place resolved; it is null until a message 2 or 7 arrives, so savePlace before then
     * publishes null.
     */
    private PlaceFacadeBean place;
    private final Context context;

    public PlaceLocationPresenter(Context context, IPlaceLocationView view) {
        this.context = context;
        this.view = view;
        searchModel = new PlaceModel(context, mHandler);
    }

    public void geocodeLatLng(LatLng latLng) {
        String lat = String.valueOf(latLng.latitude);
        String lon = String.valueOf(latLng.longitude);
        // The model takes longitude first, then latitude.
        searchModel.loadCityByLatLng(lon, lat);
    }

    public void requestAddress(LatLng latLng, Context context) {
        searchModel.loadAddressByLatLng(latLng, context);
    }

    public void moveCamera(GoogleMap map, LatLng center) {
        // Jumps without animation to a fixed zoom level of 9.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(center, 9));
    }

    public void savePlace() {
        AlarmEventNotifier.publish(place);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                view.showLocationText(context.getResources().getString(AppResources13.stringIds.can_not_locate), Color.RED);
                break;
            // city resolved from coordinates
            case 2:
                place = (PlaceFacadeBean) ((Result) msg.obj).getObj();
                if (!TextUtils.isEmpty(place.getCity())) {
                    view.showLocationText(place.getCity(), Color.BLACK);
                } else {
                    view.showLocationText(context.getResources().getString(AppResources13.stringIds.can_not_locate), Color.RED);
                }
                break;
            // address resolved from coordinates
            case 7:
                // The shown text falls back from address, to area, to city, and then to the red
                // cannot-locate message.
                place = (PlaceFacadeBean) ((Result) msg.obj).getObj();
                if (!TextUtils.isEmpty(place.getAddress())) {
                    view.showLocationText(place.getAddress(), Color.BLACK);
                } else if (!TextUtils.isEmpty(place.getArea())) {
                    view.showLocationText(place.getArea(), Color.BLACK);
                } else if (!TextUtils.isEmpty(place.getCity())) {
                    view.showLocationText(place.getCity(), Color.BLACK);
                } else {
                    view.showLocationText(context.getResources().getString(AppResources13.stringIds.can_not_locate), Color.RED);
                }
                break;
        }
        return super.handleMessage(msg);
    }
}
