/*
 * Receives each action that ViewTrackerAgent hands on. Implementers must handle both click forms,
 * for views and for dialogs, as well as long clicks, item clicks and check changes.
 */
package com.tuya.android.tracker.core.callback;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

/**
 * Told about each user action that ViewTrackerAgent sees.
 */
public interface IViewListenerCallback {

    void onClick(View view);

    void onClick(DialogInterface dialog, int which);

    void onLongClick(View view);

    void onItemClick(AdapterView<?> parent, View view, int position, long id);

    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
