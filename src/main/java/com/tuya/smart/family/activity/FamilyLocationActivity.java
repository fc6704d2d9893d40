/*
 * Reuses the place map page to set an existing home's location. save sends the camera centre and
 * the place text to the presenter, and the page closes only when the presenter reports success.
 * The rest of IAddFamilyView is implemented empty, because this page never creates a home or shows
 * rooms.
 */
package com.tuya.smart.family.activity;

import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.RoomCheckBean;
import com.tuya.smart.family.view.IAddFamilyView;
import com.tuya.smart.scene.condition.activity.PlaceLocationActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddFamilyPresenter;

/**
 * A home's location (route "family_location_setting", extras "homeId" and "familyName", opened from the
 * dashboard): the map page of a place, whose OK saves the map's centre and the place named there as the home's
 * location (AddFamilyPresenter.updateFamilyLocation) and closes the page.
 */
public class FamilyLocationActivity extends PlaceLocationActivity implements IAddFamilyView {
    private AddFamilyPresenter familyPresenter;

    @Override
    protected void save() {
        // Without a map nothing is saved and the page stays open.
        if (map == null) return;
        // Created on the first save and kept for retries; onDestroy releases it only if it exists.
        if (familyPresenter == null) {
            familyPresenter = new AddFamilyPresenter(this, this, false);
        }
        LatLng point = map.getCameraPosition().target;
        // A missing "homeId" extra is sent as 0.
        familyPresenter.updateFamilyLocation(getIntent().getLongExtra("homeId", 0), getIntent().getStringExtra("familyName"),
                point.latitude, point.longitude, place.getText().toString(), null, false);
    }

    @Override
    public void onUpdateFamilySuccess(FamilyBean familyBean) {
        finish();
    }

    @Override
    public void onUpdateFamilyError(String errorMsg, String errorCode) {
        // On failure the page stays open, so OK can be tapped again.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRoomListError(String errorMsg, String errorCode) {
    }

    @Override
    public void onCreateFamilySuccess(FamilyBean familyBean) {
    }

    @Override
    public void onCreateFamilyError(String errorMsg, String errorCode) {
    }

    @Override
    public List<RoomCheckBean> getRoomList() {
        // Returns a new empty list on each call, so nothing is shared with the presenter.
        return new ArrayList<>();
    }

    @Override
    public void updateRoomList(List<RoomCheckBean> list) {
    }

    @Override
    public void updateLocation(String geoName, double lat, double lon) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (familyPresenter != null) {
            familyPresenter.onDestroy();
        }
    }
}
