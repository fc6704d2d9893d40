/*
 * Lets the user pick a geofence location on a map and returns its latitude, longitude, radius and
 * address to the caller with result code 56789. isMapEnabled reads any existing fence from the
 * intent extras, limits its radius to 100 to 1000, and when both coordinates are non-zero gives it
 * to the presenter and reports the map as not editable. The presenter owns the current
 * LocationInfo: the save button reads it, and the search field's text is pushed into it. On
 * Android 10 and later, background location permission is requested once foreground location is
 * granted. The search field only gets its click and text handlers once onLocationReady runs.
 */
package com.tuya.smart.map.geofence;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.map.bean.LocationInfo;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.MapActivity;
import unnamed.MapResourceIds;
import unnamed.ResourceUtils;
import unnamed.ThemeColors;
import unnamed.ToastUtils3;

public class GeoFenceActivity extends MapActivity {

    private TextView locationText;
    private EditText searchEdit;
    // 搜索标志
    private View searchIcon;
    //  整体内容
    private FrameLayout mainContent;
    private TextView rightSaveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated against the base class's mapContainer without attaching, then
        // added explicitly once the location bubble is styled.
        View view = LayoutInflater.from(this).inflate(MapResourceIds.layout.geofence_map_layout, mapContainer, false);
        locationText = view.findViewById(MapResourceIds.id.tv_show_location);
        Drawable locationPop = ResourceUtils.getDrawable(this, MapResourceIds.drawable.map_show_location_pop);
        // Drawable.setTint needs API 21, so on older devices the bubble keeps its untinted
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            locationPop.setTint(ThemeColors.INSTANCE.getThemeColor());
        }
        ViewCompat.setBackground(locationText, locationPop);
        ViewCompat.setBackgroundTintMode(locationText, PorterDuff.Mode.SRC_IN);
        mapContainer.addView(view);
        mainContent = view.findViewById(MapResourceIds.id.main_content);
        searchIcon = view.findViewById(MapResourceIds.id.geofence_search_icon);

        initToolbar();
        hideTitleBarLine();

        setDisplayHomeAsUpEnabled();
        setTitle(getString(MapResourceIds.string.ty_geofence_maptitle));
        setToolBarColor(ThemeColors.INSTANCE.getToolbarStyle().getBackgroundColor());

        // The button starts in the inactive colour; setLocationEnabled switches it to the active
        // colour.
        rightSaveButton = setDisplayRightRedSave(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Nothing is returned while the radius is 0 or the address is empty, so the
                // activity stays open.
                if (presenter.getLocationInfo().getGeoFenceRadius() == 0 || TextUtils.isEmpty(presenter.getLocationInfo().getAddress())) return;
                Intent intent = new Intent();
                intent.putExtra("lat", presenter.getLocationInfo().getLat());
                intent.putExtra("lng", presenter.getLocationInfo().getLng());
                intent.putExtra("radius", presenter.getLocationInfo().getGeoFenceRadius());
                intent.putExtra("address", presenter.getLocationInfo().getAddress());
                // Callers have to match this result code to read the extras.
                setResult(56789, intent);
                finish();
            }
        });
        rightSaveButton.setText(getString(MapResourceIds.string.next));
        rightSaveButton.setTextColor(ThemeColors.INSTANCE.getInactiveTextColor());
        rightSaveButton.setContentDescription(getString(MapResourceIds.string.ty_tool_integration_tip));
        searchEdit = findViewById(MapResourceIds.id.geofence_search);
        // The field starts unfocusable so tapping it cannot raise the keyboard;
        // showKeyboardDelayed makes it focusable later.
        searchEdit.setFocusable(false);
        searchEdit.setEnabled(false);
        view.findViewById(MapResourceIds.id.iv_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // This locates the user when permissions pass, and otherwise asks the user to
                // change location settings.
                if (checkPermissions()) {
                    presenter.startLocating();
                } else {
                    showLocationSettingsDialog();
                }
            }
        });
    }

    @Override
    public boolean checkPermissions() {
        // On Android 10 and later geofencing also needs background location; once foreground
        // location is granted, request it with code 20 and report not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ResourceUtils.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_DENIED
                && (ResourceUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ResourceUtils.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    20);
            return false;
        } else {
            // Below Q, when already granted, or before foreground location is granted, the base
            // class checks the rest.
            return super.checkPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the background-location request (code 20) is handled here, and only on API 28 or
        // later. If the system would still show a rationale, the user is told and the screen
        // closes. Otherwise the app-settings dialog is offered.
        if (requestCode == 20 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (shouldShowRequestPermissionRationale(permissions[0])) {
                ToastUtils3.showToast(this, MapResourceIds.string.ty_request_location_permission_fail);
                finish();
            } else {
                showAppSettingsDialog();
            }
        }
    }

    @Override
    public boolean isMapEnabled() {
        // The default true means the map can be edited; it becomes false only when a stored fence
        // with coordinates is passed in. A missing intent or missing extras leaves it true.
        boolean edit = true;
        Intent intent = getIntent();
        if (intent != null) {
            LocationInfo info = new LocationInfo();
            int radius = intent.getIntExtra("radius", 0);
            double lat = intent.getDoubleExtra("lat", 0.0);
            double lng = intent.getDoubleExtra("lng", 0.0);
            info.setLat(lat);
            info.setLng(lng);
            info.setGeoFenceRadius(radius);
            info.setAddress(intent.getStringExtra("address"));
            // 半径不在100到1000之间时重置为100
            if (radius < 100 || radius > 1000) {
                info.setGeoFenceRadius(100);
            }
            // A latitude or longitude of exactly 0 counts as "no stored fence", so the info is not
            // handed to the presenter and the map stays editable.
            if (lat != 0 && lng != 0) {
                edit = false;
                presenter.setLocationInfo(info);
            }
        }
        return edit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has torn down.
        presenter.onDestroy();
    }

    @Override
    public void onLocationReady() {
        super.onLocationReady();
        // Tapping the field hides the main content, turns the search icon into a back button and
        // shows the keyboard after a delay. Tapping the icon restores both and hides the keyboard.
        // The icon's listener is set again on every tap of the field.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                mainContent.setVisibility(View.GONE);
                searchIcon.setBackgroundResource(MapResourceIds.drawable.tysmart_back);
                showKeyboardDelayed(GeoFenceActivity.this, searchEdit);
                searchIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        searchIcon.setBackgroundResource(MapResourceIds.drawable.ic_search);
                        mainContent.setVisibility(View.VISIBLE);
                        searchEdit.setFocusable(false);
                        hideKeyboard(GeoFenceActivity.this);
                    }
                });
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full field text is read on every change, including text set by showAddress,
                // so the presenter also receives addresses that the map itself produced.
                presenter.setAddressText(searchEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        locationText.setVisibility(View.VISIBLE);
        locationText.setText(errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showAddress(String address) {
        super.showAddress(address);
        searchEdit.setText(address);
        // This moves the cursor to the end of the newly set address.
        searchEdit.setSelection(searchEdit.getText().toString().length());
    }

    public void showKeyboardDelayed(final Context context, final EditText editText) {
        // The 200 ms delay runs on the Timer's thread, so the focus and keyboard work is posted
        // back to the UI thread. That needs context to be an Activity.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                    }
                });
            }
        }, 200L);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token is used, so this hides the keyboard whichever view has
            // focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void setLocationEnabled(boolean locationEnabled) {
        super.setLocationEnabled(locationEnabled);
        rightSaveButton.setTextColor(locationEnabled ? ThemeColors.INSTANCE.getActiveTextColor() : ThemeColors.INSTANCE.getInactiveTextColor());
    }

}
