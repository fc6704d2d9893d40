package unnamed;

public class LocationUpdateCallback {

}
