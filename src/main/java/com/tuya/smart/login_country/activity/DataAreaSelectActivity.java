/*
 * Lists the regions that RegionPresenter loads for the caller's countryCode extra, one row per
 * server, keeping servers and rowAdapter in step. A tap stores the server in picked. If a user is
 * signed in, the presenter is asked to switch region and answers through onRegionSaved or
 * showError; otherwise onRegionSaved runs at once. onRegionSaved returns RESULT_SERVER with picked
 * under "server" and finishes.
 */
package com.tuya.smart.login_country.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login_country.view.IDataAreaSelectView;

import java.util.ArrayList;
import java.util.List;

import unnamed.RegionPresenter;

/**
 * The region (data centre) picker in its plainest form, opened by sign-up for request code 2: the
 * regions of extra "countryCode", one row a server. A tap answers result 54321 with extra "server"
 * (as RegisterPresenter reads it); a signed-in account (a guest signing up) is moved to that region
 * first.
 */
public class DataAreaSelectActivity extends unnamed.BaseActivity2 implements IDataAreaSelectView {

    /**
     * A custom result code, not RESULT_OK, sent back together with the picked server.
     */
    public static final int RESULT_SERVER = 54321;

    private RegionPresenter presenter;
    private ArrayAdapter<String> rowAdapter;
    private final List<Region.Server> servers = new ArrayList<>();
    /**
     * Set on every tap before any region switch starts, so onRegionSaved sends the latest pick.
     */
    private Region.Server picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        rowAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked = servers.get(position);
                if (TuyaHomeSdk.getUserInstance().isLogin()) {
                    presenter.switchRegion(picked.getServer());
                } else {
                    onRegionSaved();
                }
            }
        });
        setContentView(list);
        presenter = new RegionPresenter(this, this);
        presenter.loadRegions(getIntent().getStringExtra("countryCode"));
    }

    @Override
    protected void onDestroy() {
        // Tears the presenter down before the page itself goes away.
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The servers as shown. */
    public List<Region.Server> getServers() {
        return servers;
    }

    @Override
    public void showRegion(Region region) {
        // Replaces the rows, never appends: both lists are cleared first. A null region or a null
        // server list leaves an empty page.
        servers.clear();
        rowAdapter.clear();
        if (region != null && region.getServers() != null) {
            for (Region.Server server : region.getServers()) {
                servers.add(server);
                rowAdapter.add(server.getName());
            }
        }
    }

    /**
     * Left empty, because this page shows no agreement link.
     */
    @Override
    public void onAgreementLoaded(String url, int type) {
    }

    /** The picked region holds: it goes back to the opener. */
    @Override
    public void onRegionSaved() {
        setResult(RESULT_SERVER, new Intent().putExtra("server", picked));
        finish();
    }

    /** Moving the account to the region was refused. */
    @Override
    public void showError(String code, String error) {
        // Only shows a toast. Picked stays set and the page stays open, so the user can tap the
        // same or another row again.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
