/*
 * Builds and drives the dashboard header. createView inflates the layout, creates a
 * DashBoardPresenter and wires the widgets, and the presenter then calls back through the
 * IDashBoardView methods here. There are two display modes: a greeting with a set-location prompt
 * when the home has no coordinates, or weather text plus up to three device values. The static
 * weatherLoaded and dashboardLoaded flags, reset by loadDashBoard, decide when the whole layout is
 * shown or hidden, and hasLocation decides where a click leads. createView must run before any
 * other method, since it sets every field they use.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.dashboard.adapter.DashBoardRcyAdapter;
import com.tuya.smart.dashboard.adapter.FlowLayoutManager;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuya.smart.dashboard.view.IDashBoardView;
import com.tuya.smart.statapi.StatService;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

import java.util.ArrayList;

/**
 * DashBoardView is used to display DashBoard.
 */
public class DashBoardView implements View.OnClickListener, IDashBoardView {
    private static final String TAG = "DashBoardManager";
    private View rootView;

    private final Activity activity;
    private DashBoardPresenter presenter;

    private RelativeLayout dashboardLayout;
    private RelativeLayout recyclerLayout;
    private DashBoardRcyAdapter adapter;
    /**
     * Created in initViews and reused: updateDashboardView clears and refills this list, then
     * hands the same list to the adapter.
     */
    private ArrayList<DashBoardBean> beans = null;
    /**
     * Static, like the two load flags below, so one value is shared by every DashBoardView
     * instance. It is true while the weather layout is shown and is read by onClick.
     */
    private static boolean hasLocation;
    private RecyclerView recyclerView;

    private SimpleDraweeView dayNightIcon;
    private TextView welcomeText;
    private TextView locationText;
    private static boolean weatherLoaded;
    private static boolean dashboardLoaded;

    public DashBoardView(Activity activity) {
        this.activity = activity;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        rootView = inflater.inflate(R.layout.homepage_layout_dashboard, container, attachToRoot);
        // The presenter must exist before initViews, which ends by calling observeFamily on it.
        initPresenter();
        initViews();
        return rootView;
    }

    /**
     * If the beans is not null,update the dashboard beans.
     *
     * @param beans The parameters is used to update data.
     */
    @Override
    public void updateDashboardView(ArrayList<DashBoardBean> beans) {
        if (beans == null) {
            L.e(TAG, "updateDashboardView  beans = null");
            return;
        }
        // Example: five beans with one valued "--" leave four here, and the trim below keeps the
        // first three.
        ArrayList<DashBoardBean> beanss = new ArrayList<>();
        //If the value of beans is --,it will not be added to the beanss.
        for (DashBoardBean bean : beans) {
            if (!bean.getValue().equals("--"))
                beanss.add(bean);
        }
        //If the beanss is empty,it will not run the program behind.
        this.beans.clear();
        if (beanss.isEmpty()) {
            adapter.setData(this.beans);
            return;
        }
        //If the size of beanss is greater than 3,trim the beanss to 3.
        if (beanss.size() > 3) {
            // Clearing the subList view removes those items from beanss itself.
            beanss.subList(3, beanss.size()).clear();
        }
        this.beans.addAll(beanss);
        adapter.setData(this.beans);
        dashboardLoaded = true;
        L.i(TAG, "update dashboard：GET_WEATHER_OK：" + weatherLoaded + "   GET_DASHBOARD_OK：" + dashboardLoaded);
        // The layout appears only when both the weather and the device values have arrived in this
        // load cycle.
        if (weatherLoaded && dashboardLoaded) {
            ViewVisibility.show(dashboardLayout);
        } else if (!weatherLoaded && !dashboardLoaded) {
            ViewVisibility.hide(dashboardLayout);
        }

    }

    private void initPresenter() {
        presenter = new DashBoardPresenter(activity, this);
    }

    private void initViews() {
        dashboardLayout = rootView.findViewById(R.id.fl_dashboard);
        dashboardLayout.setOnClickListener(this);
        // Starts hidden; showHomeTip or the two load flags make it visible.
        dashboardLayout.setVisibility(View.GONE);

        welcomeText = rootView.findViewById(R.id.tv_welcome);
        locationText = rootView.findViewById(R.id.tv_set_home_location);
        // Slot 2, in the left, top, right, bottom order, holds the arrow; the other slots stay
        // null.
        Drawable[] drawables = new Drawable[4];
        drawables[2] = activity.getResources().getDrawable(R.drawable.homepage_dashboard_arrow);
        ColorStateList colors = activity.getResources().getColorStateList(R.color.homepage_text_location_color);
        CompoundDrawableTint.applyDrawableTints(locationText, drawables, colors);
        locationText.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.rv_deviceinfo_dashboard);
        recyclerLayout = rootView.findViewById(R.id.rl_recycler);
        FlowLayoutManager flowlayoutManager = new FlowLayoutManager();
        flowlayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(flowlayoutManager);
        // Items are spaced by 30dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(activity, 30.0F)));

        beans = new ArrayList<>();
        adapter = new DashBoardRcyAdapter(activity);
        adapter.setOnRecyclerViewListener(new DashBoardRcyAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Any item opens the same device details page; the position is not used.
                presenter.openDeviceDetails();
            }
        });
        recyclerView.setAdapter(adapter);

        dayNightIcon = rootView.findViewById(R.id.iv_day_night);

        // Called after all widgets are bound, since a home callback leads to view updates that use
        // them.
        presenter.observeFamily();
    }

    public void destroy() {
        presenter.onDestroy();
    }

    @Override
    public void showHomeTip(HomeTipBean homeTip) {
        // Passing true hides the device values and clears hasLocation, so a later click opens
        // location settings.
        setRecyclerVisible(true);
        dayNightIcon.setImageResource(homeTip.getImageId());
        dayNightIcon.setColorFilter(ThemeColors.palette.getColor(activity, R.color.ty_theme_color_b1_n1));
        welcomeText.setText(R.string.dashboard_welcome_home);
        locationText.setText(R.string.dashboard_not_have_location);
        welcomeText.setVisibility(View.VISIBLE);
        locationText.setVisibility(View.VISIBLE);
        // The greeting text is 26dp, against 32dp for the weather condition.
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = activity.getDrawable(R.drawable.homepage_dashboard_arrow);
            locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.homepage_dashboard_arrow), null);
        }
        locationText.setVisibility(View.VISIBLE);
        // Shown directly, without the load flags, because no load result follows in the greeting
        // case.
        dashboardLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWeather(WeatherBean weatherBean) {
        // A null bean changes nothing, not even the flags.
        if (weatherBean == null) {
            return;
        }
        // Passing false shows the device values and sets hasLocation, so clicks open device
        // details.
        setRecyclerVisible(false);
        welcomeText.setText(weatherBean.getCondition());
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        locationText.setVisibility(View.GONE);

        dayNightIcon.setImageURI(weatherBean.getIconUrl());
        dayNightIcon.setColorFilter(ThemeColors.palette.getColor(activity, R.color.ty_theme_color_b1_n1));
        // If the weather arrives first, dashboardLoaded is still false and the layout stays as it
        // is until updateDashboardView sets that flag.
        weatherLoaded = true;
        if (weatherLoaded && dashboardLoaded) {
            ViewVisibility.show(dashboardLayout);
        } else if (!weatherLoaded && !dashboardLoaded) {
            ViewVisibility.hide(dashboardLayout);
        }
    }


    @Override
    public void onWeatherLoadFailed() {
        weatherLoaded = false;
        // Either failure hides the layout at once, whatever the other flag holds; the null check
        // covers calls made before initViews.
        if (dashboardLayout != null) {
            ViewVisibility.hide(dashboardLayout);
        }
    }

    @Override
    public void onDashboardLoadFailed() {
        dashboardLoaded = false;
        if (dashboardLayout != null) {
            ViewVisibility.hide(dashboardLayout);
        }
    }

    public void loadDashBoard(long gid, int filter, JSONObject params) {
        // Resetting both flags makes the next show wait for fresh weather and device results.
        weatherLoaded = false;
        dashboardLoaded = false;
        presenter.loadHomeData(gid, filter, params);
    }

    private void setRecyclerVisible(boolean flag) {
        if (flag) {
            ViewVisibility.hide(recyclerLayout);
            hasLocation = false;
        } else {
            ViewVisibility.show(recyclerLayout);
            hasLocation = true;
        }
    }

    @Override
    public void onClick(View view) {
        ViewTrackerAgent.onClick(view);
        // Both the whole layout and the location text route here.
        if (view.getId() == R.id.fl_dashboard || view.getId() == R.id.tv_set_home_location) {
            if (!hasLocation) {
                presenter.openFamilyLocationSetting(activity);
            } else {
                presenter.openDeviceDetails();
                // The stat event is sent only when the service manager supplies a StatService.
                StatService statService = (StatService) AppServices.getServiceManager().a(StatService.class.getName());
                if (statService != null) {
                    statService.a("41b7b6fc7ec6a6c4ea486f1e5af55e87");
                }
            }
        }
    }
}
