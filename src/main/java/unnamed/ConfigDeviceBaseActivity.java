/*
 * Base screen for the device-configuration flows: a() returns the shared layout, g() makes the
 * cancel view act as the back button, and replaceFragment swaps what the main container shows.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.deviceconfig.base.activity.ConfigBaseActivity;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

public abstract class ConfigDeviceBaseActivity extends ConfigBaseActivity {

    @Override
    public int a() {
        return R.layout.config_activity_device_base_view;
    }

    @Override
    public void g() {
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
    }

    public void replaceFragment(BaseFragment fragment) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // Order matters: enter and exit animations for the replace first, then enter and exit for
        // a back-stack pop.
        fm.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // The fragment's own toString() is used as its tag.
        fm.replace(R.id.rl_main, fragment, fragment.toString()).commit();

    }

}
