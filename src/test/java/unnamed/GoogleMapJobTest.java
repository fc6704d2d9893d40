/*
 * Checks the map presenter's choice of map model and the geocode helper on a Robolectric device. A
 * presenter built on a plain activity with a do-nothing view must hand out a Google
 * SupportMapFragment. Its onCreate shows a dialog, and dismissing that dialog finishes the
 * activity. A new activity is then used to geocode one point, and the listener must get exactly
 * one address with the latitude passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.maps.SupportMapFragment;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener;
import com.tuya.smart.map.mvp.view.IMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

/**
 * Locate the phone and resolve an address: without an Amap service the map page's presenter gets
 * the Google map model (a Google map fragment), which without Play services offers Google's dialog
 * and closes the page; address look-ups go through the platform geocoder, one answer a point.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapJobTest {

    @Test
    public void googleModelAndAddressLookup() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is a dynamic proxy whose every method returns null, so the presenter can be
        // built and run without a real screen.
        IMapView view = (IMapView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IMapView.class}, (p, m, a) -> null);
        MapPresenter presenter = new MapPresenter(activity, view);
        assertTrue(presenter.getMapFragment() instanceof SupportMapFragment);
        // No Play services on this device: the model shows Google's resolution dialog, and
        // dismissing it closes the map page.
        presenter.onCreate(null);
        // The latest dialog is the one onCreate showed; dismissing it and running the main looper
        // lets the finish take effect.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        final List<?>[] found = new List[1];
        // The look-up runs on a newly built activity, not on the finishing one.
        new GeocodeHelper().geocode(Robolectric.buildActivity(Activity.class).setup().get(), Collections.singletonList(new TuyaLatLonPoint(30.2, 120.1)),
                new OnTuyaGeocodeSearchListener() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onSuccess(List<TuyaLatLonAddress> list) {
                        found[0] = list;
                    }
                });
        // Up to 200 rounds of a 10 ms sleep and a main looper idle, about two seconds, for the
        // background look-up to post its answer.
        for (int i = 0; i < 200 && found[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TuyaLatLonAddress result = (TuyaLatLonAddress) found[0].get(0);
        assertEquals(1, found[0].size());
        // The zero tolerance means the address must carry 30.2 exactly as passed.
        assertEquals(30.2, result.getLatitude(), 0);
    }
}
