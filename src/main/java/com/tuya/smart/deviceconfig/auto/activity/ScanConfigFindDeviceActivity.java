/*
 * Receives the found devices as JSON and passes that string unchanged to the list page as its
 * argument. It hosts the page in a frame built in code, under the tag "list". Results of screens
 * started from this activity are forwarded to that page.
 */
package com.tuya.smart.deviceconfig.auto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

import java.util.List;

/**
 * The devices a search found, to choose which to add (extra "scanFindBeansJson": them as JSON), in
 * its plainest form: the list page (ScanFindDeviceFragment, made by name so that this screen's
 * callers do not depend on the binding presenters).
 */
public class ScanConfigFindDeviceActivity extends FragmentActivity {
    public static final String EXTRA_CONFIGS = "scanFindBeansJson";
    /**
     * Must stay the page's fully qualified class name, because it is resolved only when the screen
     * opens.
     */
    private static final String LIST_PAGE = "com.tuya.smart.deviceconfig.auto.fragment.ScanFindDeviceFragment";

    public static void start(Context context, List<DeviceScanConfigBean> configs) {
        Intent intent = new Intent(context, ScanConfigFindDeviceActivity.class);
        intent.putExtra(EXTRA_CONFIGS, JSON.toJSONString(configs));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window and the page's views take the AppCompat theme.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        // On recreation the fragment manager restores the page with its arguments, so the page is
        // added only on first creation.
        if (savedInstanceState == null) {
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), LIST_PAGE);
            Bundle args = new Bundle();
            args.putString(EXTRA_CONFIGS, getIntent().getStringExtra(EXTRA_CONFIGS));
            page.setArguments(args);
            // commitNow lets getPage find the page by its tag as soon as onCreate returns.
            getSupportFragmentManager().beginTransaction().add(root.getId(), page, "list").commitNow();
        }
    }

    /** The page shown. */
    public Fragment getPage() {
        return getSupportFragmentManager().findFragmentByTag("list");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on, and the page acts on the request codes it knows (2047, 2049,
        // 2222).
        Fragment page = getPage();
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
