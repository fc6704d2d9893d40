/*
 * A callback adapter whose methods pass each kind of interaction to the ViewTracker singleton.
 * Item clicks and checked changes are recorded as plain clicks on the row or button view, so the
 * position, id and checked state are not passed on. Dialog clicks keep the button index.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.tuya.android.tracker.core.callback.IViewListenerCallback;

/**
 * Hands the app's clicks (reported through ViewTrackerAgent) to the automatic view tracker.
 */
public class ViewClickTracker implements IViewListenerCallback {

    @Override
    public void onClick(View view) {
        ViewTracker.getInstance().trackClick(view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewTracker.getInstance().trackDialogClick(dialog, which);
    }

    @Override
    public void onLongClick(View view) {
        ViewTracker.getInstance().trackLongClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewTracker.getInstance().trackClick(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewTracker.getInstance().trackClick(buttonView);
    }
}
