/*
 * Lists gateways and lets the user choose one, with every decision taken by
 * ChooseGatewayPresenter, which is built from the intent. A tap passes the tapped gateway to
 * selectGateway, and the button calls confirmSelection. The presenter redraws through
 * updateGatewayList, which marks a selected gateway with "* ". Only the presenter decides which
 * gateway counts as selected.
 */
package com.tuya.smart.migration.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.migration.bean.GatewayBean;
import com.tuya.smart.migration.view.IChooseGatewayView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.ChooseGatewayPresenter;

/**
 * Lists the gateways of the ids in "enableIds"; tapping one selects it, the button returns it.
 */
public class ChooseGatewayActivity extends BaseActivity2 implements IChooseGatewayView {
    private ChooseGatewayPresenter presenter;
    private ListView list;
    /**
     * Final and refilled in place, so tap positions stay aligned with the adapter built from the
     * same entries.
     */
    private final List<GatewayBean> gateways = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> presenter.selectGateway(gateways.get(position)));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> presenter.confirmSelection());
        // A height of 0 with weight 1 lets the list fill the space above the button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
        // Created after the views; the listeners use it only on later taps.
        presenter = new ChooseGatewayPresenter(this, this, getIntent());
        presenter.loadGateways();
    }

    @Override
    public void updateGatewayList(List<GatewayBean> beans) {
        gateways.clear();
        // beans must be non-null; the entries are copied, so tap positions follow this list even
        // if the caller's list changes later.
        gateways.addAll(beans);
        List<String> names = new ArrayList<>();
        for (GatewayBean bean : beans) {
            names.add((bean.isSelected() ? "* " : "") + bean.getDeviceName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
