package unnamed;

public class PlaceChosenEventModel {
    private String place;

    public String getPlace() {
        return place;
    }
}
