/*
 * Reverse-geocodes a list of points with Android's Geocoder on a background worker, one blocking
 * lookup per point, and reports the list on the UI thread. Each result keeps the input
 * coordinates, and address text is added only when the Geocoder returns a match. The first
 * exception ends the whole batch with a single onFailure.
 */
package unnamed;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener;

import java.util.ArrayList;
import java.util.List;

public class SystemReverseGeocoder {
    public void reverseGeocode(final Activity activity, final List<TuyaLatLonPoint> points, final OnTuyaGeocodeSearchListener callback) {
        final int len = points.size();
        final List<TuyaLatLonAddress> results = new ArrayList<>(len);

        Schedulers2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (TuyaLatLonPoint point : points) {
                    Geocoder geocoder = new Geocoder(activity);
                    TuyaLatLonAddress tuyaLatLonAddress = new TuyaLatLonAddress();
                    tuyaLatLonAddress.setLatitude(point.latitude);
                    tuyaLatLonAddress.setLongitude(point.longitude);
                    try {
                        // Asks for at most one match per point.
                        List<Address> addresses = geocoder.getFromLocation(tuyaLatLonAddress.latitude,
                                tuyaLatLonAddress.longitude, 1);
                        // With no match the point is kept with coordinates only, so the list still
                        // lines up with the input.
                        if (addresses != null && addresses.size() > 0) {
                            Address address = addresses.get(0);
                            int maxAddressLineIndex = address.getMaxAddressLineIndex() + 1;
                            StringBuilder addressLine = new StringBuilder();
                            for (int i = 0; i < maxAddressLineIndex; i++) {
                                String line = address.getAddressLine(i);
                                addressLine.append(line);
                                if (i < maxAddressLineIndex - 1) {
                                    addressLine.append(" ");
                                }
                            }
                            tuyaLatLonAddress.setAddress(addressLine.toString());
                            // Sub-locality, street and house number are joined with single spaces,
                            // in that order.
                            tuyaLatLonAddress.setSubAddress(address.getSubLocality() + " " + address.getThoroughfare() + " " + address.getSubThoroughfare());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure();
                            }
                        });
                        // Returning ends the batch, so onSuccess never follows a failure.
                        return;
                    }
                    results.add(tuyaLatLonAddress);
                }
                // A finishing activity gets no success callback.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(results);
                        }
                    });
                }
            }
        });
    }
}
