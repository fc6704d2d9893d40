/*
 * Shows the names of gateways delivered as GwInfoListHolder events, and hands the tapped gateway's
 * HgwBean to GatewayConfigPresenter. It registers for sticky events, so a list posted before this
 * screen opened is still delivered. The gateways list and the adapter are refilled together in the
 * same order, which is what lets a row position index the gateways list.
 */
package com.tuya.smart.deviceconfig.wired.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.deviceconfig.base.bean.GwInfoBean;
import com.tuya.smart.deviceconfig.wired.view.IGatewayConfigView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GatewayConfigPresenter;
import unnamed.GwInfoListHolder;

/**
 * The wired gateways found (GwInfoListHolder events), in its plainest form: their names; the
 * chosen one is paired (GatewayConfigPresenter).
 */
public class GatewayListActivity extends Activity implements IGatewayConfigView {
    private final List<GwInfoBean> gateways = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GatewayConfigPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        // The adapter starts empty and is filled only by onEventMainThread.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                presenter.onGatewayChosen(gateways.get(position).getHgwBean()));
        setContentView(list);
        presenter = new GatewayConfigPresenter(this, this);
        // Registration comes last, after the adapter and presenter exist, because a sticky event
        // may be delivered during registration.
        TuyaSmartSdk.getEventBus().registerSticky(this);
    }

    public void onEventMainThread(GwInfoListHolder holder) {
        gateways.clear();
        gateways.addAll(holder.getGwInfos());
        adapter.clear();
        for (GwInfoBean bean : gateways) {
            // A gateway without a name is listed by its id, so gateways and rows stay one to one.
            adapter.add(bean.getName() == null ? bean.getId() : bean.getName());
        }
    }

    public List<GwInfoBean> getGateways() {
        return gateways;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later gateway lists from reaching a destroyed screen.
        TuyaSmartSdk.getEventBus().unregister(this);
        presenter.onDestroy();
    }
}
