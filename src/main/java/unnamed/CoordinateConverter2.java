/*
 * This is an approximate inverse. AMap's converter gives the shift a GPS point would get, and that
 * shift, taken at the given point itself, is subtracted. For input g with conversion s, the result
 * is 2g − s: latitude 30.0 shifted to 30.002 returns 29.998.
 */
package unnamed;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;

/**
 * Turns a point the AMap location SDK gives (AMap's GCJ-02 system) back into GPS (WGS-84): the
 * GPS-to-AMap shift at the point is taken off again.
 */
public final class CoordinateConverter2 {
    private CoordinateConverter2() {
    }

    public static final class Result {
        private final double latitude;
        private final double longitude;

        Result(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static Result convert(double latitude, double longitude) {
        LatLng shifted = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(latitude, longitude)).convert();
        return new Result(2 * latitude - shifted.latitude, 2 * longitude - shifted.longitude);
    }
}
