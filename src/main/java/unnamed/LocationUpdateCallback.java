package unnamed;

/**
 * GoogleMapModel's location updates callback: Play services location's LocationCallback.
 */
public abstract class LocationUpdateCallback extends com.google.android.gms.location.LocationCallback {

}
