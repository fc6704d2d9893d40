/*
 * Shared base for Wi-Fi selection screens: it reads the SSID and password from the view, checks
 * GPS and the location permission, and validates input through confirmation dialogs before posting
 * it as an event. loadWifiInfo snapshots the view and calls the subclass's initView only when an
 * SSID is present; subclasses then call submitWifi with their mode. submitWifi screens in turn for
 * AP mode, an empty password and spaces. Confirming any of those dialogs re-reads the view and
 * continues at submitWithBandCheck, which may add one more warning before startWifiConfig posts
 * ssid, password and token. A connectivity receiver, registered and unregistered by callers,
 * refreshes the shown SSID and saved password or reports that there is no Wi-Fi.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.deviceconfig.base.contract.IWifiChooseView;
import com.tuya.smart.deviceconfig.utils.wifiutil.Wifi;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

public abstract class WifiChooseBasePresenter extends BasePresenter {

    public IWifiChooseView wifiView;
    public Context context;
    /**
     * When true, submitWithBandCheck never shows the warning dialog, even if the view asks for the
     * check.
     */
    public boolean allowNon5G;
    public BaseFragment fragment;
    /**
     * Snapshot taken by loadWifiInfo for initView to read. Dialog confirmations read the view
     * again rather than these fields.
     */
    protected String ssid;
    protected String password;
    /**
     * When true, a lost or disabled Wi-Fi seen by checkWifiConnection is ignored, with no dialog
     * and no showNoWifi call.
     */
    private boolean skipNetworkCheck = false;

    public WifiChooseBasePresenter(Context context, IWifiChooseView wifiView, BaseFragment fragment, boolean allowNon5G) {
        super(context);
        this.context = context;
        this.wifiView = wifiView;
        this.fragment = fragment;
        this.allowNon5G = allowNon5G;
    }

    public void setSkipNetworkCheck(boolean skipNetworkCheck) {
        this.skipNetworkCheck = skipNetworkCheck;
    }

    /**
     * Runs only while the view has no SSID and Wi-Fi is not disabled. If GPS is off, the settings
     * dialog from checkLocationEnabled takes the place of the permission request; otherwise fine
     * location is requested with code 222.
     */
    public void checkLocationPermission() {
        if (!TextUtils.isEmpty(wifiView.getSsid())) return;
        if (NetworkUtils.isWifiDisabled(context)) return;

        if (!checkLocationEnabled()) return;

        showReopenPermissionDialog(Manifest.permission.ACCESS_FINE_LOCATION, 222);
    }

    /**
     * Acts only when the request call returns false and no rationale is to be shown. Then, if the
     * view allows dialogs, confirm opens this package's app-details settings page and cancel does
     * nothing.
     */
    public void showReopenPermissionDialog(String permission, int requestCode) {
        if (!PermissionUtils.requestPermission(permission, requestCode, context)) {
            if (!PermissionUtils.shouldShowPermissionRationale(permission, context)) {
                if (wifiView.canShowDialog()) {
                    FamilyDialogUtils.a((Activity) context,
                            context.getString(R.string.ty_simple_confirm_title),
                            context.getString(R.string.wifi_to_reopen_permission_location),
                            context.getString(R.string.setup),
                            context.getString(R.string.ty_cancel),
                            new FamilyDialogUtils.ConfirmAndCancelListener() {
                                @Override
                                public void onConfirmClick() {
                                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
                                    context.startActivity(localIntent);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                }
            }
        }
    }

    /**
     * Returns the GPS state at once; the dialog is asynchronous. Its confirm starts location
     * settings for result 1315 through the fragment, but only while the fragment is added, since
     * startActivityForResult on a detached fragment throws IllegalStateException.
     */
    public boolean checkLocationEnabled() {
        boolean enabled = PermissionUtils.isGpsEnabled(context);

        if (!enabled) {
            FamilyDialogUtils.a((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                    context.getString(R.string.ty_notify_location_setup),
                    context.getString(R.string.setup),
                    context.getString(R.string.ty_cancel),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            if (fragment.isAdded()) fragment.startActivityForResult(intent, 1315);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }
        return enabled;
    }

    public void closeFragment() {
        fragment.finishActivity();
    }

    /**
     * An empty SSID stops here with a dialog, so initView never sees an empty ssid.
     */
    public void loadWifiInfo() {
        ssid = wifiView.getSsid();
        password = wifiView.getPassword();

        if (TextUtils.isEmpty(ssid)) {
            showEmptySsidDialog();
            return;
        }
        initView();
    }

    protected abstract void initView();

    /**
     * Only the first matching check shows a dialog. Example: password "my pass" on normal Wi-Fi
     * reaches the blank dialog; confirming it submits that password unchanged, after the band
     * check.
     */
    protected void submitWifi(int currentMode, String s, String p) {
        if (ApModeUtils.isApMode(context)) {
            showApModeDialog(currentMode, s);
        } else if (TextUtils.isEmpty(p)) {
            showNoCodeDialog(currentMode);
        } else if (p.contains(" ")) {
            showBlankNetworkDialog(currentMode);
        } else {
            submitWithBandCheck(currentMode, s, p);
        }
    }

    /**
     * Information only: both buttons just close the dialog.
     */
    public void showEmptySsidDialog() {
        FamilyDialogUtils.a((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                context.getString(R.string.wifi_ssid_empty),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * If the view needs no check, or allowNon5G is set, the input is posted directly. Otherwise it
     * is posted only while Wifi.a.e() is false; when that is true, the warning dialog decides
     * instead.
     */
    protected void submitWithBandCheck(final int currentMode, final String s, final String p) {
        if (wifiView.needCheck5G()) {
            if (allowNon5G) {
                submitWifiDirect(currentMode, s, p);
            } else if (!Wifi.a.e()) {
                submitWifiDirect(currentMode, s, p);
            } else  {
                show5GWarningDialog(currentMode);
            }
        } else {
            submitWifiDirect(currentMode, s, p);
        }
    }

    /**
     * The view's token becomes the third extra of the posted event.
     */
    protected void submitWifiDirect(int mode, String s, String p) {
        startWifiConfig(mode, s, p, wifiView.getToken());
    }

    /**
     * Continue re-reads the view and posts directly, skipping every earlier check. Change asks the
     * view to switch networks.
     */
    private void show5GWarningDialog(final int currentMode) {
        FamilyDialogUtils.a((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                context.getString(R.string.ez_notSupport_5G_tip),
                context.getString(R.string.ez_notSupport_5G_continue),
                context.getString(R.string.ez_notSupport_5G_change),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        submitWifiDirect(currentMode, wifiView.getSsid(), wifiView.getPassword());
                    }

                    @Override
                    public void onCancelClick() {
                        wifiView.changeWifi();
                    }
                });
    }

    /**
     * Continue resumes at the band check with fresh view values, skipping the remaining submitWifi
     * checks. Back does nothing.
     */
    private void showNoCodeDialog(final int mode) {
        FamilyDialogUtils.a((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                context.getString(R.string.ty_add_network_nocode),
                context.getString(R.string.ty_add_network_nocode_goon),
                context.getString(R.string.action_back), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        submitWithBandCheck(mode, wifiView.getSsid(), wifiView.getPassword());
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * Same continue and back behaviour as the empty-password dialog, but for a password that
     * contains a space.
     */
    private void showBlankNetworkDialog(final int mode) {
        FamilyDialogUtils.a((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                context.getString(R.string.ty_add_network_blank),
                context.getString(R.string.ty_add_network_nocode_goon),
                context.getString(R.string.action_back), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        submitWithBandCheck(mode, wifiView.getSsid(), wifiView.getPassword());
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * Confirm sends the user to change Wi-Fi; cancel only closes the dialog.
     */
    public void showNoWifiDialog() {
        FamilyDialogUtils.a((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                context.getString(R.string.ty_ez_current_no_wifi),
                context.getString(R.string.ty_ap_connect_go),
                context.getString(R.string.cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        wifiView.changeWifi();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * The SSID is formatted into the message, and the explanation text is appended. Confirm goes
     * straight to the band check, so the empty-password and space checks are skipped. Cancel asks
     * the view to change Wi-Fi.
     */
    private void showApModeDialog(final int mode, final String ssid) {
        FamilyDialogUtils.a((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                String.format(context.getString(R.string.ty_add_wifi_ap), ssid) +
                        context.getString(R.string.ty_network_add_explanation),
                context.getString(R.string.ty_add_network_isap_confirm),
                context.getString(R.string.ty_add_network_isap_cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {

                    @Override
                    public void onConfirmClick() {
                        submitWithBandCheck(mode, wifiView.getSsid(), wifiView.getPassword());
                    }

                    @Override
                    public void onCancelClick() {
                        wifiView.changeWifi();
                    }
                });
    }

    ///////////////////////////////事件///////////

    private void startWifiConfig(int mode, String ssid, String password, String region) {
        // The region parameter carries the view's token under "extra_key_token". EventPoster
        // publishes the bundle under the mode code.
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_ssid", ssid);
        bundle.putString("extra_key_pwd", password);
        bundle.putString("extra_key_token", region);
        EventPoster.postCodeWithExtras(mode, bundle);
    }

    public void prefillWifiInfo() {
        L.d("WifiChooseFragmentPresenter", "requestViewData ");
        // Fills only the SSID, and only while Wi-Fi is connected and the SSID is non-empty. No
        // saved password is looked up here, unlike checkWifiConnection.
        if (NetworkUtils.isWifiConnected(context)) {
            String ssid = Wifi.a.c();

            if (!TextUtils.isEmpty(ssid)) {
                wifiView.showSsid(ssid);
            }
        }
    }

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and any action other than a connectivity change are ignored.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                checkWifiConnection();
            }
        }
    };

    protected void checkWifiConnection() {
        // The work is posted to the Activity's UI thread because it touches the view, so context
        // must be an Activity. A null view ends the run silently.
        L.d("WifiChooseFragmentPresenter", "checkWifiNetworkStatus");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wifiView == null) {
                    return;
                }
                if (!NetworkUtils.isWifiConnected(context) || NetworkUtils.isWifiDisabled(context)) {
                    if (!skipNetworkCheck) {
                        onNetworkUnavailable();
                    }
                    return;
                }
                L.d("WifiChooseFragmentPresenter", "isWifiConnected");
                // The saved password is looked up under "TY_WIFI_PASSWD" plus the SSID; for SSID
                // "Home" the key is "TY_WIFI_PASSWD" + "Home". It is shown only if found, while
                // showSsid is called even for an empty SSID.
                String ssid = Wifi.a.c();
                if (!TextUtils.isEmpty(ssid)) {
                    String password = PreferenceStore.getString3("TY_WIFI_PASSWD" + ssid);
                    if (!TextUtils.isEmpty(password)) {
                        wifiView.showPassword(password);
                    }
                }
                wifiView.showSsid(ssid);
            }
        });
    }

    /**
     * Shows the no-Wi-Fi dialog and also puts the view into its no-Wi-Fi state.
     */
    private void onNetworkUnavailable() {
        showNoWifiDialog();
        wifiView.showNoWifi();
    }

    public void registerNetworkReceiver() {
        // Registration failures are printed and swallowed. Callers pair this with
        // unregisterNetworkReceiver; unregistering a receiver that is not registered throws
        // IllegalArgumentException, which that method's catch absorbs.
        try {
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterNetworkReceiver() {
        try {
            if (networkReceiver != null) {
                context.unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadCommonConfig() {
        // On success with a non-empty judge URL, opens the web scheme route with that URI, the
        // complete-submit left menu label and the left area disabled. A null bean and errors are
        // ignored.
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {

            @Override
            public void onSuccess(CommonConfigBean bean) {
                if (bean == null) return;

                String url = bean.getJudge_url();
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Uri", url);
                    bundle.putInt("leftMenuId", R.string.complete_submit);
                    bundle.putBoolean("enableLeftArea", false);
                    SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(context, "tuyaweb", bundle));
                }
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Only base teardown happens here; the network receiver is not unregistered, so callers
        // must call unregisterNetworkReceiver themselves.
        super.onDestroy();
    }
}
