/*
 * Immutable carrier of one LocationBean, fixed at construction; it holds whatever the poster
 * passed, including null.
 */
package unnamed;

import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 * Posted on the event bus when a new position of the phone is known.
 */
public class LocationChangedEvent {

    private final LocationBean location;

    public LocationChangedEvent(LocationBean location) {
        this.location = location;
    }

    public LocationBean getLocation() {
        return location;
    }
}
