package unnamed;

/**
 * Location information
 */
public class LocationInfo {
    /**
     * id has no getter here; only title, address and city are exposed.
     */
    private String id;
    private String title;
    private String address;
    private String city;

    /**
     * Constructor for LocationInfo
     *
     * @param id Location ID
     * @param title Location title
     * @param address Full address
     * @param city City name
     */
    public LocationInfo(String id, String title, String address, String city) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.city = city;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
