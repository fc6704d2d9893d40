/*
 * Abstract base for device-pairing presenters: the constructor reads the Wi-Fi SSID, password and
 * token from the fragment's arguments and starts an empty list of added device ids. Subclasses
 * report results through onFailure, onConfigSuccess and onDeviceAdded, and whether that list is
 * empty decides whether each result reaches the view, so in most cases only the first outcome is
 * shown. Subclasses implement stopDeviceConfig, which runs from the stop dialog's confirm button
 * before the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindPresenter extends BasePresenter {

    protected final IBindDeviceView view;
    protected final Activity activity;

    /**
     * Filled from the fragment arguments; each stays null when the fragment has no argument bundle
     * or the key is absent.
     */
    protected String ssid;
    protected String password;
    protected String token;

    /**
     * Cleared by cancel() and never set back to true in this class.
     */
    protected boolean active = true;
    protected boolean stopped;

    /**
     * Ids passed to onDeviceAdded, in arrival order, with no duplicate check; its emptiness gates
     * every view callback below.
     */
    protected List<String> addedDevIds;

    public BaseBindPresenter(Activity context, Fragment fragment, IBindDeviceView view) {
        this.view = view;
        this.activity = context;
        addedDevIds = new ArrayList<>();
        // Arguments are read once here, so later changes to the fragment's bundle are not picked
        // up.
        loadArguments(fragment);
    }

    private void loadArguments(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            ssid = bundle.getString("INTENT_CONFIG_DEV_SSID");
            password = bundle.getString("INTENT_CONFIG_DEV_PASSWORD");
            token = bundle.getString("INTENT_CONFIG_DEV_TOKEN");
        }

    }

    public void cancel() {
        active = false;
        view.f();
    }


    /**
     * Reaches the view only while no device has been added; after the first addition, failures are
     * dropped.
     */
    protected void onFailure(String errorMsg) {
        if (addedDevIds.isEmpty()) {
            view.b(errorMsg);
        }
    }

    protected void onConfigSuccess(String devId) {
        // The password is cached under a key built from the SSID, e.g. SSID "home" gives key
        // "TY_WIFI_PASSWDhome"; an empty or null SSID skips caching.
        if (!TextUtils.isEmpty(ssid)) {
            PreferenceStore.putString("TY_WIFI_PASSWD" + ssid, password);
        }

        if (addedDevIds.isEmpty()) {
            view.d();
        }

    }

    protected void onDeviceAdded(String devId) {
        onConfigSuccess(devId);
        onFailure(devId);
        // This check runs before the add below, so this view call happens for the first added
        // device only.
        if (addedDevIds.isEmpty()) {
            view.c();
        }
        addedDevIds.add(devId);
        DimenUtil.saveWifiInfo(activity, ssid, password);
    }

    public void showStopDialog() {
        // Confirming stops the subclass's configuration before finishing the activity; the cancel
        // callback does nothing.
        FamilyDialogUtils.a(activity, activity.getString(AppResource.StringRes.ty_simple_confirm_title),
                activity.getString(AppResource.StringRes.ty_add_stop),
                activity.getString(AppResource.StringRes.ty_confirm),
                activity.getString(AppResource.StringRes.cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        stopDeviceConfig();
                        activity.finish();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

    }

    public abstract void stopDeviceConfig();
}
