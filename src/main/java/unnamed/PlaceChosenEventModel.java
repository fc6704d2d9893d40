/*
 * An event object whose PlaceFacadeBean is set once in the constructor and only read after that,
 * since the field is final.
 */
package unnamed;

import com.tuyasmart.stencil.bean.PlaceFacadeBean;

/** A weather city was chosen (or located) for the condition being edited. */
public class PlaceChosenEventModel {
    private final PlaceFacadeBean place;

    public PlaceChosenEventModel(PlaceFacadeBean place) {
        this.place = place;
    }

    public PlaceFacadeBean getPlace() {
        return place;
    }
}
