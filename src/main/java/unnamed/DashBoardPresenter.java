/*
 * Drives the home dashboard. It looks up the current home, then either shows a greeting or loads
 * weather and device details, and it forwards model results and bus events to IDashBoardView.
 * DeviceDetailsModel and WeatherModel are built on this presenter's mHandler, so their result
 * codes (1, 2, 101, 201) come back through handleMessage. The event bus hookup made in the
 * constructor and the family observer set up in observeFamily are both released in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.dashboard.activity.DeviceDetailsActivity;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuya.smart.dashboard.event.UpdateEvent;
import com.tuya.smart.dashboard.view.IDashBoardView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Presenter is the bridge of data processing
 */
public class DashBoardPresenter extends BasePresenter implements UpdateEvent {
    private static final String TAG = "DashBoardPresenter";
    private final IDashBoardView view;
    private final Activity activity;
    /**
     * Stays null until observeFamily runs, and stays null if the service manager returns nothing;
     * every use checks for null.
     */
    private AbsFamilyService familyService;

    private WeatherModel weatherModel;
    private DeviceDetailsModel deviceDetailsModel;

    /**
     * Each HomeBean passed to this observer reloads the dashboard for that home with filter 10 and
     * no extra params.
     */
    OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void a(HomeBean homeBean) {
            L.i(TAG, "onGetCurrentFamilyDetail ");
            loadHomeData(homeBean.getHomeId(), 10, null);
        }
    };

    public DashBoardPresenter(Activity activity, IDashBoardView view) {
        this.activity = activity;
        this.view = view;

        // Both models share mHandler, so their resultSuccess and resultError codes arrive in
        // handleMessage below.
        deviceDetailsModel = new DeviceDetailsModel(activity, mHandler);
        weatherModel = new WeatherModel(activity, mHandler);
        // Registration lets onEventMainThread receive DashBoardListEvent posts; onDestroy undoes
        // it.
        TuyaSdk.getEventBus().register(this);
    }

    //Open the device details page
    public void openDeviceDetails() {
        ActivityNavigator.startActivity(activity, DeviceDetailsActivity.class, Activity.RESULT_CANCELED, false);
        StatsTracker.trackEvent("49jzyd5q6gNluU4TMNWfZ");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 1 and 2 come from WeatherModel, and 101 and 201 from DeviceDetailsModel; every
        // path still falls through to the base handler.
        switch (msg.what) {
            case 1:
                WeatherBean weatherBean = (WeatherBean) ((Result) msg.obj).getObj();
                view.showWeather(weatherBean);
                break;
            case 2:
                view.onWeatherLoadFailed();
                break;
            case 101:
                try {
                    // The payload is the raw response, turned back into text and parsed as a
                    // DashBoardBean array; a parse or cast error is only printed, and the view
                    // stays unchanged.
                    final ArrayList<DashBoardBean> beans = (ArrayList<DashBoardBean>) JSON.parseArray(((Result) msg.obj).getObj().toString(), DashBoardBean.class);
                    view.updateDashboardView(beans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 201:
                view.onDashboardLoadFailed();
                break;
        }
        return super.handleMessage(msg);
    }

    public void loadDeviceDetails(long gid, int filter, JSONObject params) {
        deviceDetailsModel.queryDeviceDetails(gid, filter, params);
    }

    public void loadWeather(double lon, double lat) {
        weatherModel.loadWeather(lon, lat);
    }

    public void showGreeting() {
        HomeTipBean homeTip = new HomeTipBean();
        String timeText = DateTimeUtils.getTimeText();
        homeTip.setTimeText(timeText);
        String greetText = DateTimeUtils.getGreetText(activity, Calendar.getInstance());
        homeTip.setGreetText(greetText);
        // DayTimeChecker treats 08:00 to 19:59 as day, so 19:30 gives the sunlight image and 20:05
        // the night one.
        final boolean IS_DAY = DayTimeChecker.isDaytime(activity);
        if (IS_DAY) {
            homeTip.setImageId(CommonR.drawable.homepage_dashboard_sunlight);
        } else {
            homeTip.setImageId(CommonR.drawable.homepage_dashboard_night);
        }
        view.showHomeTip(homeTip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deviceDetailsModel.onDestroy();
        weatherModel.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        if (familyService != null) {
            // This is the same familyDetailObserver instance that observeFamily handed to the
            // service.
            familyService.b(familyDetailObserver);
        }
    }

    @Override
    public void onEventMainThread(DashBoardListEvent event) {
        // Only type 1003 is acted on; DeviceInfoSortPresenter posts that type after a sort or a
        // details load, which keeps this dashboard in step.
        if (event.getType() == 1003) {
            view.updateDashboardView(event.getList());
        }
    }

    public void observeFamily() {
        familyService = (AbsFamilyService)
                AppServices.getServiceManager().a(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.a(familyDetailObserver);
        }
    }

    public void loadHomeData(long homeId, int filter, JSONObject params) {
        L.i(TAG, "gid :" + homeId);
        // Zero means no home, so nothing is loaded.
        if (homeId == 0) return;
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (homeBean != null) {
            L.i(TAG, "cache  checkoutHomeInfo homebean name:" + homeBean.getName() + " location  :" + homeBean.getLat() + " " + homeBean.getLon());
            // A zero longitude or latitude counts as no location, so only the greeting is shown
            // and neither request is made. For example, lon 120.1 with lat 0 gives the greeting.
            if (homeBean.getLon() == 0 || homeBean.getLat() == 0) {
                showGreeting();
            } else {
                // The view reveals the dashboard only after both the details and the weather
                // results have succeeded.
                loadDeviceDetails(homeId, filter, params);
                loadWeather(homeBean.getLon(), homeBean.getLat());
            }

        } else {
            L.i(TAG, "homebean = null");
        }
    }

    public void openFamilyLocationSetting(Activity activity) {
        if (familyService != null) {
            long homeId = familyService.b();
            // A zero home id opens nothing.
            if (homeId == 0) return;
            // A member who is not an admin of a known current home gets a dialog instead of the
            // settings page; if the home or its bean is unknown, the check passes.
            if (familyService.getCurrentHome() != null && familyService.getCurrentHome().getHomeBean() != null && !familyService.getCurrentHome().getHomeBean().isAdmin()) {
                FamilyDialogUtils.a(activity,
                        activity.getResources().getString(CommonR.string.ty_member_not_operate),
                        activity.getResources().getString(CommonR.string.ty_contact_manager),
                        (FamilyDialogUtils.ConfirmAndCancelListener) null);
                return;
            }
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
            SchemeRequest request = new SchemeRequest(activity, "family_location_setting");
            Bundle bundle = new Bundle();
            // Falls back to familyService.c() for the name when the SDK returns no HomeBean for
            // this id.
            bundle.putString("familyName", homeBean != null ? homeBean.getName() : familyService.c());
            bundle.putLong("homeId", homeId);
            bundle.putBoolean("is_family_location", true);
            request.putExtras(bundle);
            SchemeRouter.openRequest(request);
        }
    }
}
