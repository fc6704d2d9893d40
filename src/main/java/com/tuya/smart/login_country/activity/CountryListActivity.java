/*
 * Shows a list of countries, filled at once from the copy kept on the phone, then replaced by the
 * list that CountryListLoader returns for the caller's countryCode extra. The countries field and
 * rowAdapter are kept in step by show(), so a tapped row's position indexes straight into
 * countries. A tap sets RESULT_OK with that country's English name and phone code, then finishes.
 */
package com.tuya.smart.login_country.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.login_country.api.IGetCountryListCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountryListLoader;
import unnamed.CountryUtils2;

/**
 * The country picker (route "country_list") in its plainest form: the countries kept on the phone
 * first, then the cloud's list (which CountryListLoader also keeps for next time); a tap answers
 * the country's name and phone code (COUNTRY_NAME, PHONE_CODE).
 */
public class CountryListActivity extends unnamed.BaseActivity2 {

    /**
     * Parallel to rowAdapter's rows: entry i is the country shown in row i.
     */
    private final List<CountryBean> countries = new ArrayList<>();
    private ArrayAdapter<String> rowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        rowAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CountryBean country = countries.get(position);
                setResult(RESULT_OK, new Intent()
                        .putExtra("COUNTRY_NAME", country.getEnglish())
                        .putExtra("PHONE_CODE", country.getCode()));
                finish();
            }
        });
        setContentView(list);
        // Shows the phone's copy first, so the list isn't empty while the cloud request runs.
        show(CountryUtils2.getCountryList(this));
        new CountryListLoader().loadCountryList(getIntent().getStringExtra("countryCode"), new IGetCountryListCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // the list kept on the phone stays
            }

            @Override
            public void onSuccess(ArrayList<CountryBean> list) {
                // The answer can arrive after the user has left, so a finishing screen is not
                // updated.
                if (!isFinishing()) {
                    show(list);
                }
            }
        });
    }

    /**
     * Clears both lists before filling them, so a second call replaces the rows rather than
     * appending to them. A null list leaves the screen empty.
     */
    private void show(List<CountryBean> list) {
        countries.clear();
        rowAdapter.clear();
        if (list == null) {
            return;
        }
        countries.addAll(list);
        for (CountryBean country : list) {
            // Row text is the English name, a space, a plus sign and the code; for example, name
            // "France" and code "33" give "France +33".
            rowAdapter.add(country.getEnglish() + " +" + country.getCode());
        }
    }

    /** The countries as shown. */
    public List<CountryBean> getCountries() {
        return countries;
    }
}
