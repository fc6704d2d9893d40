/*
 * Keeps one list of candidate devices whose rule flag records the choice. The presenter fills it
 * through showDevices, taps flip the flag and redraw the pager's data source, and save turns every
 * flagged device into a link bean for the save presenter. Two presenters share this activity as
 * their view; only the choosing side draws anything, and the IDevLinkView callbacks are empty.
 */
package com.tuya.smart.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuya.smart.control.view.IDevLinkView;
import com.tuya.smart.control.view.IPanelDevicesChooseView;
import com.tuyasmart.stencil.bean.RoomUIBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DevLinkSavePresenter;
import unnamed.PanelDeviceDataSource;
import unnamed.PanelDevicesChoosePresenter;
import unnamed.R;

/**
 * Chooses the devices linked with a device (extras: devId, seletedDevIds: the linked ones), in
 * its plainest form: one page per room of the home's linkable devices (PanelDevicesChoosePresenter),
 * a tap chooses or unchooses one, the button saves the chosen ones as the device's links
 * (DevLinkSavePresenter), which closes the screen with isUpdate.
 */
public class PanelDevicesChooseActivity extends Activity implements IPanelDevicesChooseView, IDevLinkView {
    /**
     * updateDevices always gets a new list holding these same beans, so a flag flipped on one of
     * them is what save reads.
     */
    private final List<PanelDeviceBean> devices = new ArrayList<>();
    private PanelDevicesChoosePresenter presenter;
    private DevLinkSavePresenter savePresenter;
    private PanelDeviceDataSource dataSource;
    private ViewPager pager;
    private String devId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("devId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> save());
        pager = new ViewPager(this);
        // A fixed id lets the framework save and restore the pager's page.
        pager.setId(android.R.id.list);
        dataSource = new PanelDeviceDataSource(this);
        dataSource.setOnItemClickListener(device -> {
            // A tap flips the rule flag, e.g. an unchosen device becomes chosen, then the whole
            // device list is handed over again so its rows redraw.
            device.setRule(!device.isRule());
            dataSource.updateDevices(new ArrayList<>(devices));
        });
        pager.setAdapter(dataSource);
        root.addView(done);
        // Height 0 with weight 1 makes the pager fill the space the button leaves.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        savePresenter = new DevLinkSavePresenter(this, this);
        // The save presenter exists before loading starts; the whole intent is passed, so devId
        // and seletedDevIds reach the presenter.
        presenter = new PanelDevicesChoosePresenter(this, this, getIntent());
        presenter.load();
    }

    /**
     * Builds a link only for each flagged device, with this device as parent and relate set true;
     * when no device is chosen, an empty list is saved.
     */
    private void save() {
        List<DevLinkBean> links = new ArrayList<>();
        for (PanelDeviceBean device : devices) {
            if (device.isRule()) {
                DevLinkBean link = new DevLinkBean();
                link.setDevId(device.getDevId());
                link.setParentId(devId);
                link.setRelate(true);
                links.add(link);
            }
        }
        // R.id.action_done is passed as the action the save presenter handles; closing the screen
        // is left to it.
        savePresenter.handleActionDone(R.id.action_done, devId, links);
    }

    public List<PanelDeviceBean> getDevices() {
        return devices;
    }

    @Override
    public void showDevices(List rooms, List<PanelDeviceBean> list) {
        // devices is refilled first, so save and taps use the new beans once the pager redraws.
        devices.clear();
        devices.addAll(list);
        // The raw rooms list is cast unchecked, so a wrong element type fails only when an element
        // is used.
        dataSource.updateRooms((List<RoomUIBean>) rooms);
        dataSource.updateDevices(new ArrayList<>(list));
        dataSource.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String error) {
    }

    @Override
    public void showDevLinks(List devLinks) {
    }

    @Override
    public void setParentId(String parentId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        savePresenter.onDestroy();
    }
}
