/*
 * Backs the device sort screen. It loads device details, weather and units through three models
 * that share this presenter's handler, and it saves a new order through DashBoardSortModel.
 * handleMessage turns result codes into view calls, and after a successful load or save it posts a
 * DashBoardListEvent of type 1003, so DashBoardPresenter refreshes the home dashboard with the
 * same list. Handled codes return true; unknown codes go to the base handler.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.UnitBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuya.smart.dashboard.event.UpdateEvent;
import com.tuya.smart.dashboard.model.IGetDeviceDetailsModel;
import com.tuya.smart.dashboard.view.IDeviceInfoSortView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;

/**
 * DeviceInfoSortPresenter is the Presenter of DeviceInfoSortView.
 */
public class DeviceInfoSortPresenter extends BasePresenter implements UpdateEvent {
    private DashBoardSortModel dashBoardModel;
    private IDeviceInfoSortView view;
    private IGetDeviceDetailsModel deviceDetailsModel;

    private WeatherModel weatherModel;

    public DeviceInfoSortPresenter(Context ctx, IDeviceInfoSortView view) {
        dashBoardModel = new DashBoardSortModel(ctx, mHandler);
        deviceDetailsModel = new DeviceDetailsModel(ctx, mHandler);
        this.view = view;

        TuyaSdk.getEventBus().register(this);

        weatherModel = new WeatherModel(ctx, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1500:
                try {
                    // The success payload is the submitted list as JSON, so the dashboard receives
                    // the order just saved.
                    final ArrayList<DashBoardBean> beans = (ArrayList<DashBoardBean>) JSON.parseArray(((Result) msg.obj).getObj().toString(), DashBoardBean.class);
                    TuyaSdk.getEventBus().post(new DashBoardListEvent(1003, beans));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 201:
                // A failed details load clears the view by passing an empty list rather than
                // reporting an error.
                view.updateDashboardView(new ArrayList<DashBoardBean>());
                break;
            case 101:
                try {
                    final ArrayList<DashBoardBean> beans = (ArrayList<DashBoardBean>) JSON.parseArray(((Result) msg.obj).getObj().toString(), DashBoardBean.class);
                    // The view is updated before the event is posted, and a parse failure skips
                    // both.
                    view.updateDashboardView(beans);

                    TuyaSdk.getEventBus().post(new DashBoardListEvent(1003, beans));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Weather failures (2) and sort failures (1501) are dropped but still count as
            // handled.
            case 2:
                break;
            case 1:
                WeatherBean weatherBean = (WeatherBean) ((Result) msg.obj).getObj();
                view.showWeather(weatherBean);
                break;
            case 302:
                view.onUnitLoadFailed();
                break;
            case 301:
                UnitBean unitBean = (UnitBean) ((Result) msg.obj).getObj();
                view.showUnit(unitBean);
                break;
            case 1501:
                break;
            default:
                // Unknown codes are left to BasePresenter, which decides the return value.
                return super.handleMessage(msg);
        }
        return true;
    }

    public void loadDeviceDetails(long gid, int filter, JSONObject params) {
        deviceDetailsModel.queryDeviceDetails(gid, filter, params);
    }

    public void sortDashBoards(ArrayList<DashBoardBean> beans) {
        // The list order is the order sent to the server.
        dashBoardModel.sortDashBoards(beans);
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        dashBoardModel.onDestroy();
        super.onDestroy();
    }

    public void loadWeather(double lon, double lat) {
        weatherModel.loadWeather(lon, lat);
    }

    public void loadUnit(String city) {
        deviceDetailsModel.queryUnit(city);
    }

    @Override
    public void onEventMainThread(DashBoardListEvent event) {

    }
}
