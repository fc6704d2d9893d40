/*
 * Owns the items list that its adapter draws and exposes it through getItems. The presenter pushes
 * changes back through the IDeviceManagementFragment methods: updateDeviceList, setRemoveEnabled,
 * refreshList and onSortFinished. The view is built in code with the buttons above the list, and
 * reloadDevices runs last so every view exists when the first callbacks arrive.
 */
package com.tuya.smart.homepage.device.management.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.device.management.view.IDeviceManagementFragment;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.Style;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDeviceManagementAdapter;
import unnamed.DeviceManagementPresenter;
import unnamed.FewNaDeviceAdapter;
import unnamed.MultiDeviceAdapter;

/**
 * Device management (route "device_management", extras homeId, roomId) in its plainest form: the
 * home's cards in the list style the home page uses (multi-column cards or the few-style rows), a
 * tap checks or unchecks a card, the button removes the checked devices and groups. A long press
 * moves a card one place up (the shaking cards' drag), and "Save order" saves the order shown
 * (the presenter's loadDeviceList) and closes the page once it is saved.
 */
public class DeviceManagementActivity extends unnamed.BaseActivity2 implements IDeviceManagementFragment {

    /**
     * Built in onCreate and released in onDestroy; every tap and button goes through it.
     */
    private DeviceManagementPresenter presenter;
    private BaseDeviceManagementAdapter adapter;
    /**
     * Final and changed only in place, so the list given to the adapter at construction stays the
     * one being updated.
     */
    private final List<HomeItemUIBean> items = new ArrayList<>();
    private Button removeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room is optional: without the extra, roomId is null; with it, the default 0 never
        // applies because hasExtra was checked first.
        Long roomId = getIntent().hasExtra("roomId") ? getIntent().getLongExtra("roomId", 0) : null;
        presenter = new DeviceManagementPresenter(this, this, roomId);
        final RecyclerView list = new RecyclerView(this);
        // The presenter decides the style, so it must exist before the adapter: TYPE_MULTI gets
        // two-column cards, and any other style gets single-column rows.
        if (presenter.getDisplayStyle() == Style.TYPE_MULTI) {
            adapter = new MultiDeviceAdapter(this, items);
            list.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            adapter = new FewNaDeviceAdapter(this, items);
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        list.setAdapter(adapter);
        // Listeners are set as rows attach and cleared as they detach, so a recycled row always
        // has handlers for its current position.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up at tap time rather than captured, because rows
                        // move and are reused; NO_POSITION means a row that is leaving, and it is
                        // ignored.
                        int position = list.getChildAdapterPosition(view);
                        // Redraws only when the presenter reports that the selection changed.
                        if (position != RecyclerView.NO_POSITION && presenter.toggleItemSelection(items.get(position))) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = list.getChildAdapterPosition(view);
                        // The top row (0) cannot move up. A long press at 3 moves that card to 2
                        // and the former card at 2 to 3.
                        if (position > 0) {
                            items.add(position - 1, items.remove(position));
                            // The list is changed before the notify call, so the adapter reads the
                            // new order when it redraws.
                            adapter.notifyItemMoved(position, position - 1);
                        }
                        // Returning true consumes the long press, so no click fires after it.
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
            }
        });
        removeButton = new Button(this);
        removeButton.setText(com.tuya.smart.R.string.device_group_confirm_remove);
        // Stays disabled until the presenter calls setRemoveEnabled(true).
        removeButton.setEnabled(false);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showRemoveConfirm();
            }
        });
        Button saveButton = new Button(this);
        saveButton.setText(com.tuya.smart.R.string.home12_save_order);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a copy, so moves made on screen after this tap do not change the order
                // being saved; the page closes in onSortFinished.
                presenter.loadDeviceList(new ArrayList<>(items));
            }
        });
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(removeButton);
        buttons.addView(saveButton);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buttons);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Loading starts only after the adapter exists, because the presenter answers through
        // updateDeviceList, which notifies it.
        presenter.reloadDevices();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public DeviceManagementPresenter getPresenter() {
        return presenter;
    }

    /** The cards as shown. */
    public List<HomeItemUIBean> getItems() {
        return items;
    }

    @Override
    public void setRemoveEnabled(boolean enabled) {
        removeButton.setEnabled(enabled);
    }

    @Override
    public void updateTitle(String title) {
        setTitle(title);
    }

    @Override
    public void resetSelectedState() {
        // Only clears each card's tag and does not redraw, so refreshList is needed for the change
        // to show.
        for (HomeItemUIBean item : items) {
            item.setTag(null);
        }
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSortFinished() {
        finish();
    }

    @Override
    public void updateDeviceList(List<HomeItemUIBean> list) {
        items.clear();
        // A null list from the presenter empties the screen instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
