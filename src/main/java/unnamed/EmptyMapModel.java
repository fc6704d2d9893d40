/*
 * Implements the map model with no behaviour, so code holding an IMapModel can keep calling it
 * when no map service was found. Every lifecycle and location method is empty. start and
 * isSupported report false, there is no fragment to show, and location queries return a blank
 * LocationInfo.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.mvp.model.IMapModel;

public class EmptyMapModel implements IMapModel {

    /**
     * MapPresenter.onCreate does not check this value and goes on to call onCreate anyway.
     */
    @Override
    public boolean start() {
        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void startLocationUpdates() {

    }

    @Override
    public void restartLocationUpdates() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * With null here, MapActivity's fragment transaction is skipped and the map area stays empty.
     */
    @Override
    public Fragment getMapFragment(){
        return null;
    }

    /**
     * Each call gets a new object, so callers of getLocationInfo never receive null from this
     * model.
     */
    @Override
    public LocationInfo getLocationInfo() {
        return new LocationInfo();
    }

    @Override
    public void setLocationInfo(LocationInfo location) {

    }

    @Override
    public void setAddress(TuyaLatLonAddress address) {

    }

    @Override
    public void setAddressText(String address) {

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

}
