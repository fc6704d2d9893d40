/*
 * Reads DeviceCache once each time the view is created, collects every device's name in the
 * cache's order, and shows the names in a ListView with the platform's one-line item layout.
 * Nothing here registers for changes, so the list stays as it was when built.
 */
package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceCache;

/** The devices this pairing added (DeviceCache), in its plainest form: their names. */
public class BindDeviceSuccessFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> names = new ArrayList<>();
        for (DeviceBean device : DeviceCache.getInstance().getDevices()) {
            names.add(device.getName());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        return list;
    }
}
