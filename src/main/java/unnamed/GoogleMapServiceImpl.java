/*
 * Plugs the map module's two factory points into concrete classes. Each createMapModel call builds
 * a fresh GoogleMapModel bound to the given context and handler, and geocode hands the points and
 * listener to a new SystemReverseGeocoder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.map.AbsGoogleMapService;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener;
import com.tuya.smart.map.mvp.model.IMapModel;

import java.util.List;

/**
 * The Google map service: MapPresenter's map model is a GoogleMapModel, and GeocodeHelper's
 * address look-ups go through the platform geocoder (SystemReverseGeocoder).
 */
public class GoogleMapServiceImpl extends AbsGoogleMapService {

    @Override
    public IMapModel createMapModel(Context context, SafeHandler handler) {
        return new GoogleMapModel(context, handler);
    }

    @Override
    public void geocode(Activity activity, List<TuyaLatLonPoint> points, OnTuyaGeocodeSearchListener listener) {
        // A new geocoder on every call, so nothing is kept between look-ups here.
        new SystemReverseGeocoder().reverseGeocode(activity, points, listener);
    }
}
