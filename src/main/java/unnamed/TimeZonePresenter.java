/*
 * Presenter for the time zone screen that forwards loadTimeZones and updateTimeZone to
 * TimeZoneModelImpl. When the model's result code arrives through mHandler, it pushes the list or
 * the current id to the view, or shows the network error for failures 1 and 3.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.model.ITimeZoneInter;

/**
 * 时区相关的功能对外寄口
 */
public class TimeZonePresenter extends BasePresenter {

    private Context context;
    private ITimeZoneInter.ITimeZoneView view;
    private ITimeZoneInter.ITimeZoneModel model;


    public TimeZonePresenter(Context context, ITimeZoneInter.ITimeZoneView view) {
        this.context = context;
        this.view=view;
        model=new TimeZoneModelImpl(context,mHandler);
    }

    /**
     * 加载时区信息
     */
    public void loadTimeZones(){
        model.loadTimeZones();

    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // Code 2 means the list is stored and code 4 that the update succeeded. Reading
                // the model only on these codes means the view sees the stored state rather than
                // the old one.
                view.updateTimeZoneList(model.getTimeZones());
                break;
            case 4:
                view.updateCurrentTimeZone(model.getCurrentTimeZoneId());
                break;
            case 1:
                Result result=(Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(context,result.errorCode,result.error);
                break;
            case 3:
                result = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(context, result.errorCode, result.error);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void updateTimeZone(String timeZoneId){
        model.setTimeZone(timeZoneId);
    }

}
