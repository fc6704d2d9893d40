/*
 * Hosts the popup of devices found nearby, alone, on a full-screen page. The launcher serialises
 * the found devices to a JSON string. onCreate copies that string into the fragment's arguments
 * under the same key, so the fragment parses it. getPopup finds the fragment again by its tag.
 */
package com.tuya.smart.deviceconfig.discover.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.discover.fragment.DiscoverDeviceFragment;

import java.util.List;

/** The nearby devices a scan found, in its plainest form: the popup fragment (DiscoverDeviceFragment). */
public class TyDeviceDiscoverActivity extends FragmentActivity {
    /**
     * Serves as both the intent extra key and the fragment argument key, so the value passes
     * through unchanged.
     */
    private static final String EXTRA_BEANS = "scanFindBeansJson";

    /**
     * fastjson turns the list into a JSON string, so the beans can go into the intent without
     * being Parcelable.
     */
    public static void a(Activity activity, List<DeviceScanConfigBean> beans) {
        Intent intent = new Intent(activity, TyDeviceDiscoverActivity.class);
        intent.putExtra(EXTRA_BEANS, JSON.toJSONString(beans));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the theme is in place before any views are created.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // A fragment container needs an id, and this layout is built in code, so one is generated.
        root.setId(View.generateViewId());
        setContentView(root);
        // When the activity is recreated, the fragment manager restores the earlier fragment, and
        // adding another here would show two popups.
        if (savedInstanceState == null) {
            DiscoverDeviceFragment fragment = new DiscoverDeviceFragment();
            Bundle args = new Bundle();
            args.putString(EXTRA_BEANS, getIntent().getStringExtra(EXTRA_BEANS));
            fragment.setArguments(args);
            // commitNow adds the fragment at once, so getPopup can find it as soon as onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(root.getId(), fragment, "discover").commitNow();
        }
    }

    /** The popup shown. */
    public DiscoverDeviceFragment getPopup() {
        // Returns null until onCreate has added the fragment.
        return (DiscoverDeviceFragment) getSupportFragmentManager().findFragmentByTag("discover");
    }
}
