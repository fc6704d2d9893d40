/*
 * Turns a list of GPS points into addresses one at a time on a background worker, using AMap's
 * coordinate converter and reverse geocoder, then hands the whole list to the callback on the UI
 * thread. Each point's asynchronous geocode is made blocking by a fresh CountDownLatch that the
 * worker awaits and the listener counts down, so results keep the input order. The latch lives in
 * a field because the anonymous listener created inside the loop reads it.
 */
package unnamed;

import android.app.Activity;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.callback.OnTuyaGeocodeSearchListener;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BatchGeocoder {
    /**
     * Replaced before each point and read by that point's geocode listener, which counts it down
     * once the reply arrives.
     */
    private CountDownLatch latch;


    public void reverseGeocode(final Activity activity, final List<TuyaLatLonPoint> points, final OnTuyaGeocodeSearchListener callback) {
        final int len = points.size();
        final List<TuyaLatLonAddress> results = new ArrayList<>(len);
        // The loop blocks for up to 20 seconds per point, so it is handed to Schedulers2 instead
        // of running on the caller's thread.
        Schedulers2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (TuyaLatLonPoint point : points) {
                    // A new single-count latch per point, so the await below waits only for this
                    // point's reply.
                    latch = new CountDownLatch(1);
                    final TuyaLatLonAddress tuyaLatLonAddress = new TuyaLatLonAddress();

                    // 先将 GPS 坐标系的经纬度转为高德的坐标系
                    CoordinateConverter converter = new CoordinateConverter();
                    // Converts from WGS-84 GPS coordinates into AMap coordinates for the stored
                    // latitude and longitude.
                    converter.from(CoordinateConverter.CoordType.GPS);
                    converter = converter.coord(new LatLng(point.latitude, point.longitude));
                    LatLng convertedLatLng = null;
                    try {
                        convertedLatLng = converter.convert();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If conversion threw, the stored coordinates stay the raw GPS values.
                    if (convertedLatLng != null) {
                        tuyaLatLonAddress.setLatitude(convertedLatLng.latitude);
                        tuyaLatLonAddress.setLongitude(convertedLatLng.longitude);
                    } else {
                        tuyaLatLonAddress.setLatitude(point.latitude);
                        tuyaLatLonAddress.setLongitude(point.longitude);
                    }

                    // The query uses the original point with coordinate type "gps", not the
                    // converted one, and searches within 200 meters.
                    final RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude), 200.0F, "gps");
                    GeocodeSearch geocodeSearch = new GeocodeSearch(TuyaSdk.getApplication());
                    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                            if (regeocodeResult != null) {
                                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                                if (regeocodeAddress != null) {
                                    String formatAddress = regeocodeAddress.getFormatAddress();
                                    if (formatAddress != null) {
                                        tuyaLatLonAddress.setAddress(formatAddress);
                                    }

                                    // Parts are appended with no separators and null parts are
                                    // skipped; for example district "X" and township "Y" with no
                                    // street number give "XY".
                                    String subAddress = "";

                                    String district = regeocodeAddress.getDistrict();
                                    if (district != null) {
                                        subAddress += district;
                                    }
                                    String township = regeocodeAddress.getTownship();
                                    if (township != null) {
                                        subAddress += township;
                                    }

                                    StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                                    if (streetNumber != null) {
                                        subAddress += streetNumber.getStreet();
                                        subAddress += streetNumber.getDirection();
                                        subAddress += streetNumber.getNumber();
                                    }
                                    tuyaLatLonAddress.setSubAddress(subAddress);
                                }

                            }

                            // Counted down on every reply, including a null result, so the worker
                            // waits the full timeout only when no reply comes.
                            latch.countDown();

                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                        }
                    });
                    geocodeSearch.getFromLocationAsyn(regeocodeQuery);

                    try {
                        // On timeout await just returns false; the point is still added, with
                        // coordinates but no address text.
                        latch.await(20L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                    // Added after the wait, so results line up index by index with points.
                    results.add(tuyaLatLonAddress);
                }

                // When the activity is finishing, no callback runs at all.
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
