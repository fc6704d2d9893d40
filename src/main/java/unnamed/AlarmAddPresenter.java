/*
 * Drives the add-or-edit screen for a single alarm timer held in an AlarmTimerWrapperBean. On
 * construction it restores each data point's selection from the saved JSON value using the device
 * or group schema, shows the points, picks a settings model by whether an alias name was given,
 * and sets the clock mode. User edits (alias, repeat days from a picker activity, on/off choice)
 * are written straight into the wrapped bean. submitAlarm then builds the time and value JSON and
 * asks the model to add or update. Model replies arrive as handler messages, and success
 * broadcasts the edited timer and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.crashcaught.report.api.TuyaCrashService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.alarm.activity.AlarmOptionActivity;
import com.tuya.smart.panel.alarm.model.IAlarmSettingModel;
import com.tuya.smart.panel.alarm.view.IAddAlarmView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.uispecs.component.AdaptiveItemView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmAddPresenter extends BasePresenter {

    protected Activity activity;
    protected String aliasName = "";

    private IAddAlarmView view;
    /**
     * Shared mutable state: parseSchema, the alias and picker callbacks and submitAlarm all read
     * and write this same wrapped timer bean and its data-point list.
     */
    private AlarmTimerWrapperBean alarmBeanWrapper;
    protected IAlarmSettingModel alarmModel;

    /**
     * Holds the pending alias query so it can be disposed once a result or an error arrives.
     */
    private Disposable subscription;

    public AlarmAddPresenter(
            Activity activity, IAddAlarmView view, AlarmTimerWrapperBean bean, String aliasName) {
        this.activity = activity;
        this.view = view;
        this.alarmBeanWrapper = bean;
        // Runs before showDps so the view receives the data points with their saved selections
        // already applied.
        parseSchema();
        this.view.showDps(this.alarmBeanWrapper.getAlarmDpBeanList());
        // Must be assigned before initAlarmModel, which chooses the legacy model only when this is
        // non-empty.
        this.aliasName = aliasName;
        initAlarmModel();
        updateTimeMode();
    }

    /**
     * Both models are given mHandler, so their results come back through handleMessage.
     */
    protected void initAlarmModel() {
        if (TextUtils.isEmpty(aliasName)) {
            alarmModel = new AlarmSettingModel(activity, mHandler);
        } else {
            alarmModel = new AlarmSettingLegacyModel(activity, mHandler, aliasName);

        }
    }

    public boolean isAppPush() {
        return alarmBeanWrapper.getAlarmTimerBean().isIsAppPush();
    }

    public void setAppPush(boolean appPush) {
        alarmBeanWrapper.getAlarmTimerBean().setIsAppPush(appPush);
    }

    /**
     * Maps a null or empty alias to "" so callers never receive null.
     */
    public String getAliasName2() {
        String aliasNamed = alarmBeanWrapper.getAlarmTimerBean().getAliasName();
        if (TextUtils.isEmpty(aliasNamed)) {
            aliasNamed = "";
        }
        return aliasNamed;
    }

    /**
     * Only a DpAlarmSettingModel can check a name; with any other model nothing is queried and the
     * view gets no callback.
     */
    public void verifyAlias(String name) {
        if (alarmModel != null && alarmModel instanceof DpAlarmSettingModel) {
            ((DpAlarmSettingModel) alarmModel)
                    .queryAlarmResult(name)
                    .subscribe(
                            new Observer() {

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    // Kept in the shared field; a second call made before the
                                    // first answers overwrites it.
                                    subscription = disposable;
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleResult((Boolean) o);
                                }

                                public void handleResult(Boolean b) {

                                    // Disposed on the first value, so any later emissions are not
                                    // delivered to the view.
                                    if (subscription != null && !subscription.isDisposed()) {
                                        subscription.dispose();
                                        subscription = null;
                                    }


                                    view.onAliasChecked(b);

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    // An error only releases the subscription; onAliasChecked is
                                    // not called, so the view hears nothing on failure.
                                    if (subscription != null && !subscription.isDisposed()) {
                                        subscription.dispose();
                                        subscription = null;
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }
                            }
                    );
        }
    }

    /**
     * Opens a text dialog prefilled with the current alias or ""; on save the row subtitle and the
     * bean alias are updated together.
     */
    public void editAlias(AdaptiveItemView aliasView) {
        FamilyDialogUtils.SaveListener saveListener = new FamilyDialogUtils.SaveListener() {

            @Override
            public boolean a(String result) {
                // An empty entry clears the alias to "" and, unlike a non-empty one, sends no stat
                // event.
                if (TextUtils.isEmpty(result)) {
                    aliasView.setSubtitle("");
                    alarmBeanWrapper.getAlarmTimerBean().setAliasName("");
                } else {
                    aliasView.setSubtitle(result);
                    alarmBeanWrapper.getAlarmTimerBean().setAliasName(result);
                    StatTracker3.trackEvent(result, 1);
                }
                return true;
            }

            @Override
            public void a() {
            }
        };

        String alias = alarmBeanWrapper.getAlarmTimerBean().getAliasName();
        if (TextUtils.isEmpty(alias)) {
            alias = "";
        }
        FamilyDialogUtils.b(
                activity,
                activity.getResources().getString(R.string.ty_share_edit_alias),
                "",
                "",
                alias,
                saveListener);
    }

    private void updateTimeMode() {
        if (DateUtils2.is12HourFormat(activity)) {
            view.setClockMode(IAddAlarmView.ClockMode.MODE_12);
        } else {
            view.setClockMode(IAddAlarmView.ClockMode.MODE_24);
        }
    }

    /**
     * Restores each data point's realSelected index from the saved value JSON, e.g. saved
     * {"1":true} with range keys [true,false] for dp "1" selects index 0. The schema comes from
     * the device, or for a group from its product, falling back to the first member device's
     * product; it returns without changes if the group has no devices or no schema info.
     */
    private void parseSchema() {
        // Mode 0 is a new alarm with no saved value to restore.
        if (alarmBeanWrapper.getMode() == 0) {
            // add
            return;
        }

        Map<String, SchemaBean> schemaMap =
                TuyaHomeSdk.getDataInstance().getSchema(alarmBeanWrapper.getDevId());
        // A non-zero group id replaces the device schema with the group's product schema.
        if (alarmBeanWrapper.getGroupId() != 0) {
            String pId =
                    TuyaHomeSdk
                            .getDataInstance()
                            .getGroupBean(alarmBeanWrapper.getGroupId())
                            .getProductId();
            if (TextUtils.isEmpty(pId)) {
                GroupBean groupBean =
                        TuyaHomeSdk.getDataInstance().getGroupBean(alarmBeanWrapper.getGroupId());
                if (groupBean.getDeviceBeans().size() == 0) {
                    return;
                }
                pId = groupBean.getDeviceBeans().get(0).getProductBean().getId();
            }
            ProductBean.SchemaInfo productBean =
                    TuyaHomeSdk.getDataInstance().getProductBean(pId).getSchemaInfo();

            if (productBean == null) {
                return;
            }
            schemaMap = productBean.getSchemaMap();
        }

        if (schemaMap == null) {
            return;
        }
        // Keys are dp ids and values are the stored data-point values.
        Map<String, Object> valueMap =
                JSONObject.parseObject(
                        alarmBeanWrapper.getAlarmTimerBean().getValue(),
                        new TypeReference<Map<String, Object>>() {
                        });
        // A saved dp id that has no schema entry is skipped and keeps its current selection.
        for (Map.Entry<String, Object> entry : valueMap.entrySet()) {
            String dpId = entry.getKey();
            SchemaBean schemaBean = schemaMap.get(dpId);
            if (schemaBean == null) {
                continue;
            }
            Object object = entry.getValue();
            // Every data point with this id is updated, not just the first.
            for (AlarmDpBean dpBean : alarmBeanWrapper.getAlarmDpBeanList()) {
                if (!dpBean.getDpId().equals(dpId)) {
                    continue;
                }

                List<Object> rangeValues = dpBean.getRangeKeys();
                dpBean.getRangeValues();

                // When several range keys equal the value, the last matching index wins.
                if ("bool".equals(schemaBean.getSchemaType())) {
                    try {
                        boolean flag = (boolean) object;
                        for (int i = 0; i < rangeValues.size(); i++) {
                            Boolean bl = (Boolean) rangeValues.get(i);
                            if (bl != null && bl == flag) {
                                dpBean.setRealSelected(i);
                            }
                        }
                    } catch (Exception e) {
                        // A value or range key of an unexpected type ends up here; it is logged
                        // and reported, and that point keeps its current selection.
                        String log =
                                e.getMessage()
                                        + "\ndevId:"
                                        + alarmBeanWrapper.getDevId()
                                        + " groupID:"
                                        + alarmBeanWrapper.getGroupId()
                                        + "valueMap:"
                                        + alarmBeanWrapper.getAlarmTimerBean().getValue();
                        L.e("AddAlarmPresenter", "parse schema error:" + log);
                        reportCrash(log);
                    }
                } else if ("enum".equals(schemaBean.getSchemaType())
                        || "string".equals(schemaBean.getSchemaType())) {
                    try {
                        // Matching is plain String equality, so a stored "low" selects only the
                        // index whose key is exactly "low".
                        String enumString = (String) object;
                        for (int i = 0; i < rangeValues.size(); i++) {
                            String range = (String) rangeValues.get(i);
                            if (enumString.equals(range)) {
                                dpBean.setRealSelected(i);
                            }
                        }
                    } catch (Exception e) {
                        String log =
                                e.getMessage()
                                        + "\ndevId:"
                                        + alarmBeanWrapper.getDevId()
                                        + " groupID:"
                                        + alarmBeanWrapper.getGroupId()
                                        + "valueMap:"
                                        + alarmBeanWrapper.getAlarmTimerBean().getValue();
                        L.e("AddAlarmPresenter", "parse schema error:" + log);
                        reportCrash(log);
                    }
                } else if ("value".equals(schemaBean.getSchemaType())) {
                    // Both sides are parsed as decimal ints, so a stored 30 matches a range key of
                    // 30 or "30"; null range keys are skipped.
                    int value = Integer.parseInt(object.toString());
                    for (int i = 0; i < rangeValues.size(); i++) {
                        if (rangeValues.get(i) != null) {
                            int range = Integer.parseInt(rangeValues.get(i).toString());
                            if (range == value) {
                                dpBean.setRealSelected(i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses request code 1001, which onActivityResult matches to read back the "extra_choose_day"
     * mask.
     */
    public void openDayPicker(String chooseDay) {
        Intent intent = new Intent(activity, AlarmOptionActivity.class);
        intent.putExtra("extra_choose_day_mode", chooseDay);
        intent.putExtra("mode", "mode_choose_day");
        intent.putExtra("extra_title_background_color", view.getTitleBackgroundColor());
        ActivityNavigator.startActivityForResult(activity, intent, 1001, 0, false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Cases 12, 14, 16 and 17 carry an AlarmTimerBean and end the screen through
        // notifyAlarmList, and only 12 and 14 also send a stat event. Cases 13 and 15 carry a
        // Result shown as a network error and leave the screen open. Other codes go to the base
        // handler.
        switch (msg.what) {
            case 12:
            case 14:
                AlarmTimerBean timerBean = (AlarmTimerBean) msg.obj;

                notifyAlarmList(timerBean);
                StatTracker3.trackEvent(msg.obj, 2);
                break;
            case 13:
            case 15:
                Result alarmError = (Result) msg.obj;
                NetworkErrorHelper.handleNetworkError(
                        activity, alarmError.getErrorCode(), alarmError.getError());
                break;

            case 16:
            case 17:
                notifyAlarmList((AlarmTimerBean) msg.obj);
                break;

            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    /**
     * Subclasses override this and updateAlarm to send the timer elsewhere; submitAlarm picks
     * between them by mode.
     */
    protected void saveAlarm(AlarmTimerWrapperBean alarmBeanWrapper) {
        alarmModel.addTimer(alarmBeanWrapper);
    }

    protected void updateAlarm(AlarmTimerWrapperBean alarmBeanWrapper) {
        alarmModel.updateTimer(alarmBeanWrapper);
    }

    /**
     * Broadcasts the edited timer and finishes the activity, so it must be the last step of a
     * successful save.
     */
    protected void notifyAlarmList(AlarmTimerBean timerBean) {
        L.d("AddAlarmPresenter", "notifyAlarmList");
        AlarmEventNotifier.notifyAlarmEdited(timerBean);
        activity.finish();
    }

    /**
     * Copies the view's hour and minute into the bean as two formatted parts joined by a colon,
     * then rebuilds the value JSON from each data point's current selection.
     */
    public void submitAlarm() {
        alarmBeanWrapper
                .getAlarmTimerBean()
                .setTime(
                        DateUtils2.formatTwoDigits(view.getHour()) + ":" + DateUtils2.formatTwoDigits(view.getMinute()));

        Map<String, Object> valueMap = new HashMap<>();
        for (AlarmDpBean dpBean : alarmBeanWrapper.getAlarmDpBeanList()) {
            // Each dp id maps to the range key at its realSelected index, e.g. keys [true,false]
            // with index 1 give {"1":false}; a repeated dp id keeps only the last entry, and an
            // index outside the keys throws.
            valueMap.put(dpBean.getDpId(), dpBean.getRangeKeys().get(dpBean.getRealSelected()));
        }

        alarmBeanWrapper.getAlarmTimerBean().setValue(JSONObject.toJSONString(valueMap));

        // Mode 0 adds and mode 1 updates; any other mode sends nothing.
        if (alarmBeanWrapper.getMode() == 0) {
            saveAlarm(alarmBeanWrapper);
        } else if (alarmBeanWrapper.getMode() == 1) {
            updateAlarm(alarmBeanWrapper);
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored; request 1001 is the day picker and 1002 the
        // on/off picker.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                String chooseDay = data.getStringExtra("extra_choose_day");
                // The mask string is stored as the bean's loops and shown as the repeat days.
                alarmBeanWrapper.getAlarmTimerBean().setLoops(chooseDay);
                view.showRepeatDays(chooseDay);
            } else if (requestCode == 1002) {
                // Both extras default to 0, so a missing position updates the first data point.
                int match = data.getIntExtra("extra_on_off", 0);
                int position = data.getIntExtra("extra_on_location", 0);
                AlarmDpBean bean = alarmBeanWrapper.getAlarmDpBeanList().get(position);
                bean.setRealSelected(match);
                AdaptiveItemView itemView = activity.findViewById(R.id.tv_dpName);
                // The subtitle shows the display label at the same index as the chosen range key.
                itemView.setSubtitle(bean.getRangeValues().get(match));
            }
        }
    }

    /**
     * Does nothing when no crash service is registered.
     */
    private void reportCrash(String log) {
        TuyaCrashService crashService = (TuyaCrashService) AppServices.getServiceManager().getService(TuyaCrashService.class.getName());

        if (crashService != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("crash", log);
            crashService.reportJavaCrash(TuyaSdk.getApplication().getApplicationContext(), hashMap);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is cast to BaseModel, so every IAlarmSettingModel used here must extend it.
        if (alarmModel != null) {
            ((BaseModel) alarmModel).onDestroy();
        }
    }
}
