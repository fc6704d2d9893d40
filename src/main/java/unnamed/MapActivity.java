/*
 * Hosts the map screen: it builds a MapPresenter, puts the presenter's map fragment into the
 * layout, and lets location work start only with location permission and the GPS provider on.
 * onCreate asks for location permission when needed. Once permission is held, onResume or the
 * permission result calls checkLocationSettings, which resumes the model and starts updates, or
 * else shows a dialog leading to the system location settings. Returning from those settings under
 * request 223 makes the presenter check GPS again. The dialogs for a refused permission or
 * disabled GPS close the activity when cancelled.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.mvp.view.IMapView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

public class MapActivity extends BaseActivity2 implements IMapView {
    /**
     * Created in onCreate before addMapFragment, which needs it to obtain the fragment.
     */
    public MapPresenter presenter;
    protected RelativeLayout mapContainer;
    /**
     * When false, checkLocationSettings still resumes the presenter but starts no location
     * updates.
     */
    protected boolean mapEnabled = true;

    public boolean isMapEnabled() {
        return mapEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        mapContainer = (RelativeLayout) findViewById(R.id.rl_content);
        // The presenter picks the map model in its constructor, so the fragment is known only
        // after this line. presenter.onCreate then runs the model's start and onCreate, and
        // permissions are checked last.
        presenter = new MapPresenter(this, this);
        addMapFragment();
        presenter.onCreate(savedInstanceState);
        checkPermissions();
    }

    /**
     * On API 23 and later, if either permission is denied it requests both under code 10 and
     * returns false; the answer arrives in onRequestPermissionsResult. Older versions grant
     * permissions at install time, so it returns true.
     */
    protected boolean checkPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            int permissionCheckFine = ResourceUtils.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionCheckCoarse = ResourceUtils.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionCheckCoarse == PackageManager.PERMISSION_DENIED || permissionCheckFine == PackageManager.PERMISSION_DENIED) {
                String[] permissions = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                };
                ActivityCompat.requestPermissions(MapActivity.this, permissions, 10);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location work resumes only with both permissions. Otherwise the pending permission
        // request decides what happens next.
        int coarseLoc = ResourceUtils.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLoc = ResourceUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (coarseLoc == PackageManager.PERMISSION_GRANTED &&
                fineLoc == PackageManager.PERMISSION_GRANTED) {
            checkLocationSettings();
        }
    }

    /**
     * Only the GPS provider is checked: with network location alone, GPS counts as off and the
     * settings dialog is shown.
     */
    private void checkLocationSettings() {
        LocationManager locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps_enabled) {
            presenter.onResume();
            if (isMapEnabled()) {
                presenter.startLocating();
            }
        } else {
            showLocationSettingsDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards to the model, which for Google maps also stops location updates.
        presenter.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 223 is the request code used by showLocationSettingsDialog. Only RESULT_OK leads to
            // the recheck, which restarts updates or shows the dialog again through onGpsDisabled.
            case 223:
                if (resultCode == RESULT_OK) {
                    presenter.checkGpsAndStart();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                // The first denied result decides. If a rationale can still be shown, the
                // activity closes. If the user chose never to ask again, the app settings dialog
                // is offered instead. An interrupted request starts nothing.
                int denied = -1;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        denied = i;
                        break;
                    }
                }
                if (denied >= 0) {
                    if (shouldShowRequestPermissionRationale(permissions[denied])) {
                        ToastUtils3.showToast(this, R.string.ty_request_location_permission_fail);
                        finish();
                    } else {
                        showAppSettingsDialog();
                    }
                } else if (grantResults.length > 0) {
                    checkLocationSettings();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void closeView() {
        // Reached through code 4 in MapPresenter.handleMessage.
        finish();
    }

    @Override
    public void onGpsDisabled() {
        showLocationSettingsDialog();
    }

    /**
     * The view callbacks below are empty. Readiness, radius, address and availability messages
     * routed here by MapPresenter therefore have no visible effect in this class.
     */
    @Override
    public void onLocationReady() {

    }

    @Override
    public void setLocationEnabled(boolean enabled) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showAddressList(List<TuyaLatLonAddress> addressList) {

    }

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    public void onMapReady() {

    }

    private void addMapFragment() {
        Fragment mapFragmentCurr = getSupportFragmentManager().findFragmentByTag("map");
        if (mapFragmentCurr != null) {
            // 不再重复添加
            return;
        }
        // A null fragment, as EmptyMapModel returns, adds nothing and leaves rl_map empty.
        if (presenter.getMapFragment() != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rl_map, presenter.getMapFragment(), "map")
                    .show(presenter.getMapFragment())
                    .commit();
        }
    }

    /**
     * Confirm opens the system location settings for a result, so onActivityResult can check GPS
     * again; cancel closes the screen. The message includes the label from getAppLabel.
     */
    public void showLocationSettingsDialog() {
        String appname = getAppLabel(this);
        FamilyDialogUtils.showConfirmAndCancelDialog(this,
                getString(R.string.location_permission_title),
                getString(R.string.location_permission_detail_android, appname),
                getString(R.string.ty_confirm), getString(R.string.ty_cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 223);
                    }

                    @Override
                    public void onCancelClick() {
                        // cancel
                        finish();
                    }
                });
    }

    /**
     * Either button finishes this activity; confirm first opens the system list of application
     * settings.
     */
    protected void showAppSettingsDialog() {
        String appname = getAppLabel(this);
        FamilyDialogUtils.showConfirmAndCancelDialog(this,
                getString(R.string.ty_gprs_locate),
                getString(R.string.ty_request_fail_to_open, appname),
                getString(R.string.ty_confirm), getString(R.string.ty_cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                        // cancel
                        finish();
                    }
                });
    }

    /**
     * Reads the app label through its resource id. Any exception, such as a label with no resource
     * behind it, is printed and yields an empty string in the dialog text.
     */
    private synchronized String getAppLabel(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            int stringId = applicationInfo.labelRes;
            return context.getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The check is there because presenter is assigned only in onCreate.
        if (presenter != null) {
            presenter.onLowMemory();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
