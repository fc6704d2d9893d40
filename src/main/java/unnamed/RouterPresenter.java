/*
 * Turns home-page navigation calls into routed requests. Most methods build a request from the
 * stored activity and a target name, optionally add a Bundle of extras or params, and pass it to
 * SchemeRouter.openRequest. Some also record a tracking event. startDeviceConfig instead uses the
 * Activity passed to it and forwards device activation results to the device service found through
 * ServiceManager.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.deviceconfig.api.ITuyaDeviceActiveListener;
import com.tuya.smart.homepage.presenter.IRouterPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Routes navigation.
 */
public class RouterPresenter implements IRouterPresenter {

    /**
     * Set once by the constructor and used to build every request here except in
     * startDeviceConfig.
     */
    private Activity activity;

    public RouterPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openSpeech() {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "speech"));
        Tracker.track("44roGFQqs6YEKgldNr01u");
    }

    @Override
    public void openShares(long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("receive share type", 1000);
        // homeId is added only for a positive id, so an id of 0 opens the share screen without it.
        if (id > 0) {
            bundle.putLong("homeId", id);
        }

        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "friend").setExtras(bundle));
    }

    @Override
    public void startDeviceConfig(Activity context, long id) {
        // A null or finishing context ends the call silently, and a non-positive id below skips
        // both tracking and configuration.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (id > 0) {
            Tracker.track("4TJGW9Cbq4CEQfEsUNi1M");

            DeviceConfigFacade.startDeviceConfig(context, id, new ITuyaDeviceActiveListener() {
                // Passes the found ids to the device service with false.
                @Override
                public void onDevicesFound(List<String> gids) {
                    ((AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName())).a(gids, false);
                }

                // Reports completion to the same service as an empty list with true.
                @Override
                public void onActiveDone() {
                    ((AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName())).a(new ArrayList<String>(), true);
                }

                @Override
                public void onActiveFailed(final String action) {
                    // The failed action is posted on the main scheduler after a 400 ms delay
                    // rather than at once.
                    Schedulers2.main().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DpEventPoster.postDpAction(action);
                        }
                    }, 400);
                }
            });
        }
    }

    @Override
    public void openNetDiagnosis() {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "netdiagnosis_home"));
    }

    @Override
    public void openRoomManage() {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "room_manage"));
        Tracker.track("4rOyhkMP5rJkl9SgraBRw");
    }

    @Override
    public void openNoFamily(boolean whenFamilyRemove) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("whenFamilyRemove", whenFamilyRemove);
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "familyAction")
                .setExtras(bundle)
                .putParam("action", "no_family")
        );
    }

    @Override
    public void refreshMesh() {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "meshAction")
                .putParam("action", "meshRefresh")
        );
    }

    @Override
    public void openDeviceManagement(long gid, String gwId, Long roomId) {
        Bundle bundle = new Bundle();
        // Unlike in openShares, homeId is put even when gid is zero or negative.
        bundle.putLong("homeId", gid);

        // roomId is nullable, so with null no roomId extra is set and only a warning is logged.
        if (roomId != null) {
            bundle.putLong("roomId", roomId.longValue());
            L.d("RouterPresenter", String.format(Locale.ENGLISH, "roomId is %d", roomId));
        } else {
            L.w("RouterPresenter", "roomId is null.");
        }

        // gwId is passed under the key uiBeanId, and a null gwId is stored as is.
        bundle.putString("uiBeanId", gwId);
        SchemeRouter.openRequest(SchemeRouter.buildRequest(this.activity, "device_management").setExtras(bundle));
    }

    @Override
    public void openPersonalInfo() {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "personal_info"));
    }
}
