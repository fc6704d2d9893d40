/*
 * Doorbell ring pairing screen. A DoorBellRingPresenter built in onCreate for the inherited devId
 * starts pairing when the menu item with id 1 is chosen. It reports back through showNotPaired and
 * showPaired, and the latter closes the screen. onDestroy releases the presenter.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;
import android.os.Bundle;
import com.tuya.smart.ipc.panelmore.view.ICameraDoorBellRingView;
import unnamed.DoorBellRingPresenter;

/**
 * Pairing a doorbell with its indoor ring (opened from the chime settings): "Pair" (the options
 * menu) starts the pairing; the screen closes when the doorbell reports it paired.
 */
public class CameraMatchDoorBellRingActivity extends BaseListActivity implements ICameraDoorBellRingView {

    private DoorBellRingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DoorBellRingPresenter(this, devId, this);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Group 0, item id 1, order 0; onOptionsItemSelected matches the same id 1.
        menu.add(0, 1, 0, "Pair");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1) {
            presenter.startMatch();
            return true;
        }
        // Any other id goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** The doorbell has no ring paired yet: the page stays open for pairing. */
    @Override
    public void showNotPaired() {
    }

    /** Paired. */
    @Override
    public void showPaired() {
        // finish ends this screen, and onDestroy then releases the presenter.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Skipped when the presenter was never assigned.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraMatchDoorBellRingActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
