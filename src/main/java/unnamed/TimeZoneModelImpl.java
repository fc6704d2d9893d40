/*
 * Model behind the time zone screen: loadTimeZones fetches the list through TimezoneBusiness, and
 * setTimeZone sends a chosen id to the user SDK. Neither returns data directly. Each reports
 * through resultSuccess or resultError with a code to the handler given to the constructor: 2 list
 * loaded, 1 load failed, 4 zone updated, 3 update failed. The caller then reads getTimeZones or
 * getCurrentTimeZoneId. onDestroy passes destruction on to the business object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.model.ITimeZoneInter;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 时区相关数据model实现
 */
public class TimeZoneModelImpl extends BaseModel implements ITimeZoneInter.ITimeZoneModel {

    /**
     * Starts empty and is replaced as a whole by each successful load.
     */
    private List<TimezoneeBean> timeZones=new ArrayList<>();
    /**
     * Starts as "" and changes only when an update succeeds, so until then getCurrentTimeZoneId
     * returns "".
     */
    private String timeZoneId="";
    private TimezoneBusiness business;


    public TimeZoneModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        business=new TimezoneBusiness();
    }

    @Override
    public void loadTimeZones() {
        business.getTimezoneList(new Business.ResultListener<ArrayList<TimezoneeBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TimezoneeBean> timezoneeBeans, String s) {
                // Reports code 1 with the response's error code and message; the list keeps its
                // previous value.
                resultError(1, businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TimezoneeBean> timezoneeBeans, String s) {
                // The whole list is swapped for the server result, which may be null; getTimeZones() guards
                // against that.
                timeZones=timezoneeBeans;
                resultSuccess(2,null);
            }
        });
    }

    /**
     * 获取时区数据
     */
    @Override
    public List<TimezoneeBean> getTimeZones() {
        // Never returns null: a null list yields a new empty list, which is not stored.
        return timeZones!=null?timeZones:new ArrayList<>();
    }

    @Override
    public void setTimeZone(final String timeZoneId) {

        // A null or empty id is ignored: no request is made and no result code is sent, so the
        // caller gets no callback at all.
        if (!TextUtils.isEmpty(timeZoneId)){
            TuyaHomeSdk.getUserInstance().updateTimeZone(timeZoneId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    resultError(3, code,error);
                }

                @Override
                public void onSuccess() {
                    // The local id and the cached user are only updated after the server accepts
                    // the change, so getCurrentTimeZoneId() still holds the previous value on failure.
                    setTimeZoneId(timeZoneId);
                    TuyaHomeSdk.getUserInstance().getUser().setTimezoneId(timeZoneId);
                    resultSuccess(4,null);

                }
            });
        }


    }

    /**
     * 设置时区ID
     */
    private void setTimeZoneId(String timeZoneId){
        this.timeZoneId=timeZoneId;

    }


    @Override
    public String getCurrentTimeZoneId() {
        return this.timeZoneId;
    }

    /**
     * 回收资源
     */
    @Override
    public void onDestroy() {
        business.onDestroy();

    }
}
