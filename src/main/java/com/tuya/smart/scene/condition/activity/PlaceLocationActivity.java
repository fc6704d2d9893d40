/*
 * Lays out a place label, a map container and an OK button, then embeds a SupportMapFragment whose
 * ready callback wires the map to a PlaceLocationPresenter. Each time the camera stops, its centre
 * goes to geocodeLatLng, and the presenter reports the text and colour through showLocationText.
 * The first camera move targets the current home's coordinates, or latitude 0, longitude 0 when no
 * home bean is available. OK calls savePlace and closes the page; subclasses can override save and
 * use the protected label and map.
 */
package com.tuya.smart.scene.condition.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.scene.condition.view.IPlaceLocationView;

import unnamed.PlaceLocationPresenter;
import unnamed.SceneUtils;

/**
 * The map page of a weather condition's place (route "map_location_setting", PlaceLocationPresenter): the map opens
 * at the home's position, each stop of the map names its city, and OK hands the place on to the condition.
 */
public class PlaceLocationActivity extends FragmentActivity implements IPlaceLocationView, OnMapReadyCallback {
    private PlaceLocationPresenter presenter;
    protected TextView place;
    /**
     * Stays null until onMapReady runs, so code reading it earlier gets null.
     */
    protected GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        place = new TextView(this);
        root.addView(place);
        FrameLayout mapView = new FrameLayout(this);
        // The frame gets a generated id because the fragment transaction needs a container id for
        // replace().
        mapView.setId(View.generateViewId());
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        root.addView(save);
        setContentView(root);
        presenter = new PlaceLocationPresenter(this, this);
        SupportMapFragment map = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().replace(mapView.getId(), map).commit();
        map.getMapAsync(this);
    }

    /** OK: the place goes to the condition. */
    protected void save() {
        presenter.savePlace();
        finish();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The listener fires when the camera comes to rest, so one geocode request follows each
        // pan or zoom rather than every frame.
        map.setOnCameraIdleListener(() -> presenter.geocodeLatLng(map.getCameraPosition().target));
        HomeBean home = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
        presenter.moveCamera(map, home == null ? new LatLng(0, 0) : new LatLng(home.getLat(), home.getLon()));
    }

    @Override
    public void showLocationText(String text, int color) {
        place.setText(text);
        place.setTextColor(color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
