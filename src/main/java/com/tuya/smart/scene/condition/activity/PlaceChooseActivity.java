/*
 * Shows a located city above a list of cities, all supplied by a PlaceChoosePresenter that starts
 * with searchByCountry. The cities list mirrors the adapter rows, so a tapped position maps to its
 * PlaceFacadeBean for choosePlace. A tap on the located city calls confirmSelection instead.
 * finishActivity asks the presenter to return the selection before the page closes.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.scene.condition.view.IPlaceChooseView;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaceChoosePresenter;

/**
 * The city of a weather condition (PlaceChoosePresenter): the located city on top (a tap takes
 * it), then the cities of the phone's country, a row each (a tap takes that one).
 */
public class PlaceChooseActivity extends Activity implements IPlaceChooseView {
    private PlaceChoosePresenter presenter;
    private TextView located;
    private ArrayAdapter<String> names;
    /**
     * Kept in the same order as the names adapter; both are refilled together in showCityList.
     */
    private final List<PlaceFacadeBean> cities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        located = new TextView(this);
        located.setOnClickListener(v -> presenter.confirmSelection());
        ListView list = new ListView(this);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> presenter.choosePlace(cities.get(position)));
        root.addView(located);
        root.addView(list);
        setContentView(root);
        presenter = new PlaceChoosePresenter(this, this);
        presenter.searchByCountry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLocatedPlace(PlaceFacadeBean place) {
        located.setText(place.getCity());
    }

    @Override
    public void showCityList(List<PlaceFacadeBean> list) {
        cities.clear();
        cities.addAll(list);
        // ArrayAdapter notifies its list on each add by default, so no separate refresh follows.
        names.clear();
        for (PlaceFacadeBean city : list) {
            // A chosen city gets a trailing check mark; the name itself still comes from getCity.
            names.add(city.isChoose() ? city.getCity() + " \u2713" : city.getCity());
        }
    }

    @Override
    public void finishActivity() {
        // Runs before finish, so whatever the presenter hands back is in place when the page
        // closes.
        presenter.returnSelected();
        finish();
    }
}
