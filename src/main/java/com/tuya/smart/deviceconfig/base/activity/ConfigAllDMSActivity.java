/*
 * Hosts the nearby-device search as a single fragment inside a bare FrameLayout, and passes
 * activity-level results on to it. start() opens the screen from any Context. onCreate adds the
 * page once under the tag "search", and i() finds it again by that tag, so that onActivityResult
 * and onRequestPermissionsResult can be forwarded to the page.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The automatic search for nearby devices (opened when pairing by Wi-Fi failed, or to add devices
 * found nearby), in its plainest form: the search page (SearchConfigFragment, made by name so that
 * this screen's callers do not depend on the search's presenters).
 */
public class ConfigAllDMSActivity extends FragmentActivity {
    private static final String SEARCH_PAGE = "com.tuya.smart.deviceconfig.searchv2.SearchConfigFragment";

    public static void start(Context context) {
        Intent intent = new Intent(context, ConfigAllDMSActivity.class);
        // A non-Activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK here or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the AppCompat no-action-bar theme is in
        // place when the window is built.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The fragment transaction attaches the page by container id, so the container needs a
        // generated id.
        root.setId(View.generateViewId());
        setContentView(root);
        // After a recreate, the fragment manager restores the tagged page by itself; adding it
        // again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            // The page is made by class name through the fragment factory, so that class must be
            // loadable by this class loader and have a no-argument constructor.
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), SEARCH_PAGE);
            // commitNow attaches the page before onCreate returns, so i() can find it at once.
            getSupportFragmentManager().beginTransaction().add(root.getId(), page, "search").commitNow();
        }
    }

    /** The page shown now. */
    public Fragment i() {
        return getSupportFragmentManager().findFragmentByTag("search");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result also goes to the search page; if no page is attached, i() returns null and
        // only the activity handles it.
        Fragment page = i();
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment page = i();
        if (page != null) {
            page.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
