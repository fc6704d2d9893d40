/*
 * Extends the tracker's info bean with a package-set string value read through getValue.
 */
package unnamed;

import com.tuya.android.tracker.core.TrackInfoBean;

public class TrackedInfo extends TrackInfoBean {
    String value;

    public String getValue() {
        return value;
    }
}
