/*
 * Turns two coordinate pairs into a whole-metre great-circle distance and treats a point at the
 * origin as unknown. calculateDistance wraps the numbers in LatLngBean objects; calculateHaversine
 * maps each point to a unit vector and scales the chord between them.
 */
package unnamed;

import com.tuya.smart.location.util.LatLngBean;

public class GeoUtils {
    public static int calculateDistance(double fromLat, double fromLon, double toLat, double toLon) {
        // a point at (0, 0) counts as unknown
        if ((Math.abs(fromLat) < 1.E-6D) && (Math.abs(fromLon) < 1.E-6D))
            return Integer.MAX_VALUE;
        // Either unknown point yields Integer.MAX_VALUE, so a threshold test such as dis > 1000 in
        // LocationManager2 passes.
        if ((Math.abs(toLat) < 1.E-6D) && (Math.abs(toLon) < 1.E-6D))
            return Integer.MAX_VALUE;
        return (int)calculateHaversine(new LatLngBean(fromLat, fromLon), new LatLngBean(toLat, toLon));
    }

    // great-circle distance in meters, from the chord between the two points on the unit sphere
    public static float calculateHaversine(LatLngBean from, LatLngBean to) {
        if ((from == null) || (to == null)) {
            return 0;
        }

        double fromLat = from.b;
        double fromLng = from.a;
        double toLat = to.b;
        double toLng = to.a;

        double NUMBER_RADIAN_COEFFICIENT = 0.01745329251994329D;
        double EARTH_DIAMETER_METER = 1.27420015798544E07D;

        double ew1 = fromLat * NUMBER_RADIAN_COEFFICIENT;
        double ns1 = fromLng * NUMBER_RADIAN_COEFFICIENT;
        double ew2 = toLat * NUMBER_RADIAN_COEFFICIENT;
        double ns2 = toLng * NUMBER_RADIAN_COEFFICIENT;

        double dew1 = Math.sin(ew1);
        double dns1 = Math.sin(ns1);
        double dew2 = Math.cos(ew1);
        double dns2 = Math.cos(ns1);
        double dx = Math.sin(ew2);
        double dy = Math.sin(ns2);
        double dz = Math.cos(ew2);
        double dns3 = Math.cos(ns2);

        double[] xyz0 = new double[3];
        double[] xyz1 = new double[3];

        xyz0[0] = dns2 * dew2;
        xyz0[1] = dns2 * dew1;
        xyz0[2] = dns1;
        xyz1[0] = dns3 * dz;
        xyz1[1] = dns3 * dx;
        xyz1[2] = dy;

        // A chord of length c between unit vectors spans an angle of 2*asin(c/2), so asin(c/2)
        // times the diameter is the arc length. Two points a quarter circle apart give c = sqrt(2)
        // and asin(0.7071) = pi/4, about 10,007,500 m.
        return (float)(Math.asin(Math.sqrt((xyz0[0] - xyz1[0]) * (xyz0[0] - xyz1[0]) + (xyz0[1] - xyz1[1]) * (xyz0[1] - xyz1[1]) + (xyz0[2] - xyz1[2]) * (xyz0[2] - xyz1[2])) / 2.0D) * EARTH_DIAMETER_METER);
    }
}
