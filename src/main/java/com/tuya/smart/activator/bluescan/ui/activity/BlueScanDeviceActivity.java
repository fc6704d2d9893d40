/*
 * Keeps the list of found devices and applies the presenter's state changes to it. Each change
 * sets a row's state and progress by position, recounts added rows for the title and redraws the
 * list. User actions (row buttons, add all, next, back, manual add) go to ActivatorPresenter. The
 * Wi-Fi name and password come back from InputWifiActivity under REQUEST_WIFI, and the presenter
 * reads them through getSsid and getPassword.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import android.content.Intent;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.activator.bluescan.ui.adapter.BlueScanDeviceAdapter;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivatorPresenter;
import unnamed.ActivatorStore;
import unnamed.BaseBlueScanActivity;

/**
 * The blue scan screen (route "bluescan") on the shared scan page: once BaseBlueScanActivity's
 * checks pass, ActivatorPresenter scans; the devices found are listed with their state, a row's
 * button adds one (or stops it while adding), "add all" adds every one, "next" goes to the result.
 */
public class BlueScanDeviceActivity extends BaseBlueScanActivity implements IBlueScanDeviceView {
    /**
     * The Wi-Fi page's result is recognised in onActivityResult only by this request code.
     */
    private static final int REQUEST_WIFI = 388;

    /**
     * The one list this screen, the adapter and the presenter all read; a row's position is its
     * index here.
     */
    private final List<TyDiscoverDeviceData> devices = new ArrayList<>();
    private ActivatorPresenter presenter;
    /**
     * Null until entered on the Wi-Fi page, and null again after a password error.
     */
    private String ssid;
    private String password;

    /** Made on first use: the base page's checks may start the scan while it is still creating. */
    public ActivatorPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ActivatorPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected BlueScanDeviceAdapter createAdapter() {
        return new BlueScanDeviceAdapter(this, devices);
    }

    @Override
    public void onScanStart() {
        rippleView.startRipple();
        // The ripple starts first so the page shows searching while the presenter begins scanning.
        getPresenter().startScan();
    }

    @Override
    public void onScanFinished() {
        rippleView.stopRipple();
    }

    @Override
    protected void onNextClick() {
        getPresenter().openBindSuccess();
    }

    @Override
    public void onAddAllDeviceClick() {
        getPresenter().addAllDevices();
    }

    /** Adding by hand: the add-device page, once no device is left half added. */
    @Override
    public void onNetworkConfigClick() {
        getPresenter().onAddClick();
    }

    @Override
    protected void onBackClick() {
        getPresenter().onAddClick();
    }

    @Override
    protected Object getTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("linkMode", 7);
        params.put("category", ActivatorStore.getCategoryName());
        return params;
    }

    /** A row's button: add the device, or stop it while it is being added. */
    @Override
    public void onChildClick(TyDiscoverDeviceData data) {
        // Only rows being added can be stopped and only ADD or RETRY rows can be added; taps on
        // completed or failed rows do nothing.
        if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE) {
            getPresenter().stopDevice(data);
        } else if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_ADD_STATE
                || data.getDeviceState() == TyDeviceStateEnum.DEVICE_RETRY_STATE) {
            getPresenter().activateDevice(data);
        }
    }

    @Override
    public void onItemDeviceTimeOut(TyDiscoverDeviceData data) {
        // The adapter's two-minute timer ends up here, stopping the device just as a tap on its
        // stop button would.
        getPresenter().stopDevice(data);
    }

    @Override
    public void onClickAddManaul() {
        // Same path as the manual-add entry: the presenter's onAddClick.
        onNetworkConfigClick();
    }

    @Override
    public void onClickTimeout() {
        showEmptyDeviceState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WIFI) {
            // Any result, a cancelled page included, resets the Wi-Fi dialog.
            getPresenter().resetWifiDialog();
            // A back press returns RESULT_CANCELED with no data, so only a confirmed entry is
            // stored and retried.
            if (resultCode == RESULT_OK && data != null) {
                ssid = data.getStringExtra(InputWifiActivity.EXTRA_SSID);
                password = data.getStringExtra(InputWifiActivity.EXTRA_PASSWORD);
                getPresenter().retryActivate();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the scan and any running pairing are stopped once the page is gone.
        getPresenter().stopScan();
        getPresenter().stopActiveManager();
    }

    private void refresh() {
        // Counts completed rows for the title: 5 rows with 2 complete give setAddDeviceTitle(2,
        // 5).
        int added = 0;
        for (TyDiscoverDeviceData data : devices) {
            if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_COMPLETE_STATE) {
                added++;
            }
        }
        setAddDeviceTitle(added, devices.size());
        deviceAdapter.notifyDataSetChanged();
        // After the adapter redraws, the base page is told the list changed.
        onDeviceListChanged();
    }

    private void setState(int position, TyDeviceStateEnum state, int process) {
        // An out-of-range position is ignored entirely, with no state change and no refresh.
        if (position >= 0 && position < devices.size()) {
            devices.get(position).setDeviceState(state);
            devices.get(position).setProcess(process);
            // Every call refreshes, so a loop over n devices redraws the list n times.
            refresh();
        }
    }

    @Override
    public List<TyDiscoverDeviceData> getDeviceList() {
        return devices;
    }

    @Override
    public String getSsid() {
        return ssid;
    }

    @Override
    public String getPassword() {
        return password;
    }

    /** No token here: the pairing fetches one for the home. */
    @Override
    public String getToken() {
        return null;
    }

    /** The first device found ends the page's waiting: the list shows instead of the search. */
    @Override
    public void onDeviceFound(TyDiscoverDeviceData data) {
        devices.add(data);
        // Only the first device switches the page from searching to the list; later finds just
        // refresh.
        if (devices.size() == 1) {
            showFoundDevices();
            startSearch();
            setAddAllVisible(true);
        }
        refresh();
    }

    @Override
    public void showDevicesActivating(List<TyDiscoverDeviceData> started) {
        for (TyDiscoverDeviceData data : started) {
            // Progress 1 marks the activation as started: isActivatable turns false and the
            // adapter starts the row's timer.
            setState(data.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, 1);
        }
    }

    @Override
    public void showDevicesWaiting(List<TyDiscoverDeviceData> waiting) {
        for (TyDiscoverDeviceData data : waiting) {
            // Progress 0 keeps these queued: activatable, and with no adapter timer.
            setState(data.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, 0);
        }
    }

    @Override
    public void showAllQueued() {
        for (TyDiscoverDeviceData data : devices) {
            // Only ADD and RETRY rows are queued; failed and completed rows keep their state.
            if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_ADD_STATE
                    || data.getDeviceState() == TyDeviceStateEnum.DEVICE_RETRY_STATE) {
                setState(data.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, 0);
            }
        }
    }

    @Override
    public void showDeviceAdded(int position) {
        // 100 marks the row done; refresh counts it in the title.
        setState(position, TyDeviceStateEnum.DEVICE_COMPLETE_STATE, 100);
    }

    @Override
    public void showDeviceToAdd(int position) {
        setState(position, TyDeviceStateEnum.DEVICE_ADD_STATE, 0);
    }

    /** A row already added stays added; a failed one shows the reason. */
    @Override
    public void showDeviceFailed(int position, String message) {
        if (position >= 0 && position < devices.size()
                && devices.get(position).getDeviceState() != TyDeviceStateEnum.DEVICE_COMPLETE_STATE) {
            devices.get(position).setFailure(message);
            setState(position, TyDeviceStateEnum.DEVICE_FAIL_STATE, 0);
        }
    }

    @Override
    public void showDeviceRetry(int position, String message) {
        // Unlike showDeviceFailed, there is no completed-row guard, so any row in range, a
        // completed one included, is turned to retry.
        if (position >= 0 && position < devices.size()) {
            devices.get(position).setFailure(message);
        }
        setState(position, TyDeviceStateEnum.DEVICE_RETRY_STATE, 0);
    }

    /** The Wi-Fi password was wrong: the next try asks for the Wi-Fi again. */
    @Override
    public void onWifiPasswordError() {
        ssid = null;
        password = null;
    }

    @Override
    public void onDeviceBindLimited() {
        refresh();
    }
}
