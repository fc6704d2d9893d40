/*
 * Defines the contract shared by the picker screens: each is handed a starting string value, binds
 * its list, receives row clicks and finishes with a result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

public abstract class ChooseItemPresenter extends BasePresenter {

    private final Activity activity;

    public ChooseItemPresenter(Activity activity) {
        this.activity = activity;
    }

    public abstract void onItemClick(View view, int position);

    public abstract void bindOptionAdapter(ClockRepeatAdapter clockRepeatAdapter);

    public abstract void finishWithResult();

    public abstract void setupToolbar(Toolbar toolbar);

    /**
     * Receives the picker's starting value as a string; each subclass parses it in its own way.
     */
    public abstract void setValue(String dayMask);


}
