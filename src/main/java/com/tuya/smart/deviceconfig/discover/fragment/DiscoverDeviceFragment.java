/*
 * Lists nearby devices in a plain list and lets a presenter drive it. onViewCreated builds the
 * presenter, registers it and has it fill in the title, the rows and the button actions;
 * onDestroyView unregisters it. The buttons have no behaviour of their own: the presenter supplies
 * their listeners. closePopup and addAllDevices both end the hosting activity. getNames and
 * getTitle read the widgets back.
 */
package com.tuya.smart.deviceconfig.discover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.deviceconfig.auto.activity.ScanConfigFindDeviceActivity;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.discover.presenter.IPopupConfigContract;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceScanPopupPresenter;

/**
 * The popup of nearby devices (argument "scanFindBeansJson": those found so far), in its plainest
 * form: a title, the devices' names, "close" and "add all" (DeviceScanPopupPresenter).
 */
public class DiscoverDeviceFragment extends Fragment implements IPopupConfigContract.PopupView {
    /** A row: icon (a) and name (b). */
    public static class a {
        public String a;
        public String b;
    }

    /**
     * Assigned only in setPresenter. It stays null until the presenter passes itself in.
     */
    private IPopupConfigContract.Presenter presenter;
    private TextView title;
    /**
     * Starts empty. Rows are only ever appended, never removed or replaced.
     */
    private ArrayAdapter<String> adapter;
    /**
     * The two buttons get their listeners from the presenter through the setters below.
     */
    Button closeButton;
    Button addAllButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        closeButton = new Button(inflater.getContext());
        closeButton.setText(android.R.string.cancel);
        addAllButton = new Button(inflater.getContext());
        addAllButton.setText(android.R.string.ok);
        root.addView(title);
        root.addView(list);
        root.addView(closeButton);
        root.addView(addAllButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The new presenter is not kept from this expression. The field used next is filled only
        // by setPresenter, so the presenter must have called it with itself during construction,
        // or the next line throws.
        new DeviceScanPopupPresenter(getActivity(), this, this);
        // Registers before initPopup, so devices found while the popup is being filled are not
        // missed.
        presenter.register();
        presenter.initPopup();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call made when the view was created, so a recreated view registers
        // again without a duplicate.
        presenter.unregister();
    }

    @Override
    public void setPresenter(IPopupConfigContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void closePopup() {
        // Ends the whole hosting activity, not just this fragment. The null check covers a call
        // made after the fragment was detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void addAllDevices(List<DeviceScanConfigBean> devices) {
        // Starts the next page before closing, because closePopup finishes the activity this one
        // starts from.
        ScanConfigFindDeviceActivity.start(requireActivity(), devices);
        closePopup();
    }

    @Override
    public void setCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    @Override
    public void setAddAllClickListener(View.OnClickListener listener) {
        addAllButton.setOnClickListener(listener);
    }

    @Override
    public void showTitle(String text) {
        title.setText(text);
    }

    @Override
    public void appendRows(List<a> rows) {
        // Only each row's b field reaches the list; field a is not shown.
        for (a row : rows) {
            adapter.add(row.b);
        }
    }

    /** The names listed now. */
    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        // Reads the adapter back in list order, so the names come out in the order the rows were
        // appended.
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        return names;
    }

    public String getTitle() {
        return title.getText().toString();
    }
}
