/*
 * A storage card list that forwards row clicks, switches and checks to StorageCardPresenter and
 * receives card states back through IStorageCardView, keeping only a text label of the latest one.
 * A format runs in two steps tied together by formatConfirmed: the confirm dialog sets the flag
 * and asks the presenter to start, and the next showCardSpace call clears the flag and passes
 * message 1025 to the presenter's handleMessage.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.tuya.smart.ipc.old.panelmore.view.IStorageCardView;
import unnamed.BaseListActivity;
import unnamed.StorageCardPresenter;

/**
 * A camera settings list screen run by StorageCardPresenter; its rows' operations go to the presenter.
 */
public class CameraStorageCardActivity extends BaseListActivity implements IStorageCardView {

    private StorageCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StorageCardPresenter(this, this, devId);
    }

    @Override
    public void onItemClick(String id) {
        presenter.onItemClick(id);
    }

    @Override
    public void onItemSwitched(String id, boolean on) {
        presenter.onItemSwitch(id, on);
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        presenter.onItemCheck(id, checked);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /** Shown state of the card (see IStorageCardView). */
    private String cardState = "";
    /** A format was confirmed; it starts once the card's space is known. */
    private boolean formatConfirmed;

    /**
     * Returns the last state a show callback stored; before any callback, the empty string.
     */
    public String getCardState() {
        return cardState;
    }

    @Override
    public void confirmFormat() {
        // Cancel sets nothing, so no format follows.
        new AlertDialog.Builder(this)
                .setMessage("Format the SD card?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before startSdFormat, so a showCardSpace that the call triggers
                        // already sees it.
                        formatConfirmed = true;
                        presenter.startSdFormat();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showCardAbnormal() {
        cardState = "abnormal";
    }

    @Override
    public void showNoSpace() {
        cardState = "no space";
    }

    @Override
    public void showFormatting() {
        cardState = "formatting";
    }

    @Override
    public void showNoCard() {
        cardState = "no card";
    }

    @Override
    public void showCardNormal() {
        cardState = "normal";
    }

    @Override
    public void showCardSpace() {
        cardState = "space known";
        // Without a confirmed format, reporting the space only changes the label.
        if (formatConfirmed) {
            // the card is there: the presenter's progress tick sends the format and follows it
            formatConfirmed = false;
            presenter.handleMessage(android.os.Message.obtain(null, 1025));
        }
    }

    @Override
    public void showCardStateUnknown() {
        cardState = "unknown";
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraStorageCardActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Adds the recording mode choice list; Android opens its intent on selection, since no
        // item handler is overridden.
        CameraOptionListActivity.addTo(menu, this, devId, CameraOptionListActivity.RECORD_MODE);
        return true;
    }
}
