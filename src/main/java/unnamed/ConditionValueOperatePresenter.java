/*
 * Drives the second-level screen where one scene condition's value is chosen, on top of
 * OperateListPresenter. The condition arrives either as a ConditionBeanWrapper in the intent or,
 * in task mode, is requested from the model and delivered in message 40001. Both paths leave
 * conditionWrapper and mActionBean pointing at the same object. For entity types 3 and 16 the
 * screen shows a city row and a sun offset picker instead. The place comes in through
 * PlaceChooseEvent, handler messages 2 and 5 and activity results, and is written into the
 * wrapper. Other conditions are confirmed through onConfirm2, and then the screen finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.dashboard.api.AbsDashboardService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.action.view.IOperateListView;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.bean.OperateBean;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.scene.condition.activity.ChooseTimeActivity;
import com.tuya.smart.scene.condition.activity.ConditionOperateListActivity;
import com.tuya.smart.scene.condition.activity.PlaceChooseActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeNumberPickerBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;
import com.tuyasmart.stencil.bean.location.LocationBean;
import com.tuyasmart.stencil.event.LocationUpdateEvent;
import com.tuyasmart.stencil.event.PlaceChooseEvent;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级选择列表页
 */
public class ConditionValueOperatePresenter extends OperateListPresenter implements
    ScenePageCloseEvent, LocationUpdateEvent, PlaceChooseEvent {

    /**
     * Set only by saveChosenPlace when the map API key is present and the account is foreign; when
     * it holds a city, applyPlace uses that name instead of the incoming place's own.
     */
    private PlaceFacadeBean placeBean;

    /**
     * Has no field initializer, so a value assigned by loadIntentData during the superclass
     * constructor is kept; null in task mode until message 40001 delivers one.
     */
    private ConditionBeanWrapper conditionWrapper;

    /**
     * Final and assigned only after super returns, so loadIntentData, when run from the superclass
     * constructor, cannot use it yet.
     */
    private final PlaceModel locationFetcher;

    /**
     * The constructor runs the superclass first, which is expected to call loadIntentData and set
     * mTaskMode; the home location is loaded here only when a wrapper came with the intent,
     * otherwise it loads after message 40001 delivers one.
     */
    public ConditionValueOperatePresenter(Activity activity, IOperateListView view) {
        super(activity, view);
        locationFetcher = new PlaceModel(activity, mHandler);
        // Paired with the unregister in onDestroy; while registered, the onEvent methods below
        // receive bus events.
        TuyaSdk.getEventBus().register(this);
        if (!mTaskMode){
            loadHomeLocation();
        }
    }

    @Override
    protected void loadIntentData() {
        // A null wrapper here switches to task mode below; otherwise the intent's wrapper becomes
        // the action bean directly.
        conditionWrapper = JSONObject.parseObject(mActivity.getIntent().getStringExtra("extra_operate_data"), ConditionBeanWrapper.class);
        mPercent = mActivity.getIntent().getBooleanExtra("extra_operate_percent", false);
        mPercentAlt = mActivity.getIntent().getBooleanExtra("extra_operate_percent_1", false);
        mTempId = mActivity.getIntent().getIntExtra("extra_condition_temp_id", -1);
        mSceneId = mActivity.getIntent().getStringExtra("extra_scene_id");
        // In task mode the condition list is requested from the model, per device when "devId" is
        // present, and the wrapper comes back later in message 40001.
        if (conditionWrapper == null) {
            mTaskMode = true;
            sceneCondition = JSONObject.parseObject(mActivity.getIntent().getStringExtra("extra_task_data"), SceneCondition.class);
            mDevId = mActivity.getIntent().getStringExtra("devId");
            if (TextUtils.isEmpty(mDevId)) {
                mModel.getConditionList(sceneCondition);
            } else {
                mModel.getDeviceConditionOperationList(sceneCondition, mDevId);
            }
        } else {
            mTaskMode = false;
            // Both fields then refer to the same wrapper, so edits made through either one are
            // seen through the other.
            mActionBean = conditionWrapper;
            mChooseKey = conditionWrapper.getChooseKey();
        }
    }

    /**
     * 获取家庭地址信息
     */
    private void loadHomeLocation() {
        // Only types 3 and 16 get the city row; other types return without touching location.
        if (conditionWrapper.getEntityType() == 3
            || conditionWrapper.getEntityType() == 16) {
            mView.showCityRow();
            // An empty entity id means no city is stored yet, so the home's coordinates are used;
            // a null home bean does nothing.
            if (TextUtils.isEmpty(conditionWrapper.getEntityId())) {
                HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
                if (homeBean != null) {
                    double lat = homeBean.getLat();
                    double lon = homeBean.getLon();
                    // A home at exactly 0,0 counts as having no location, and the view is asked to
                    // obtain one.
                    if (lat == 0 && lon == 0) {
                        mView.askForLocation();
                    } else {
                        // loadCityByLatLng takes longitude first, so lon precedes lat here, as in
                        // every call to it in this class.
                        locationFetcher.loadCityByLatLng(lon + "", lat + "");
                    }
                }
            } else {
                mView.showCityName(conditionWrapper.getEntityName());
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case does its own handling, then every message, known or not, is passed on to the
        // superclass.
        switch (msg.what) {
            // Cases 1 and 6 take msg.obj as a Result and show its error unconditionally; case
            // 40002 shows one only when an error text is present.
            case 1:
                Result result = (Result) msg.obj;
                NetworkErrorHelper.handleNetworkError(mActivity, result.getErrorCode(), result.getError());
                break;
            case 2:
            // Both 2 and 5 carry a PlaceFacadeBean inside the Result and go through applyPlace,
            // which may replace its city name with placeBean's.
            case 5:
                PlaceFacadeBean bean = (PlaceFacadeBean) ((Result) msg.obj).getObj();
                applyPlace(bean);
                break;
            case 40001:
                // The wrapper may be null here, so mActionBean can become null as well; the
                // refresh and location load run only for a non-null wrapper.
                conditionWrapper = (ConditionBeanWrapper) ((Result) msg.obj).getObj();
                mActionBean = conditionWrapper;
                if (conditionWrapper != null) {
                    mChooseKey = conditionWrapper.getChooseKey();
                    refreshView();
                    loadHomeLocation();
                }

                break;
            case 40002:
                Result result1 = (Result) msg.obj;
                if (result1 != null && !TextUtils.isEmpty(result1.getError())) {
                    NetworkErrorHelper.handleNetworkError(mActivity, result1.getErrorCode(), result1.getError());
                }
                break;
            case 6:
                Result result2 = (Result) msg.obj;
                NetworkErrorHelper.handleNetworkError(mActivity, result2.getErrorCode(), result2.getError());
                break;

        }
        return super.handleMessage(msg);
    }
    @Override
    protected void showEnumView() {
        // Types 3 and 16 skip the superclass enum view and rely on the city row and the offset
        // picker instead.
        if (conditionWrapper.getEntityType() != 3
            && conditionWrapper.getEntityType() != 16) {
            super.showEnumView();
        }

    }
    @Override
    public void onOperateItemClick(OperateBean opBean) {
        Object key = opBean.getKey();
        // Virtual operates open the duration screen and skip everything else, including the
        // confirm and finish at the end.
        if (opBean.isVirtualOperate()){
            openDurationPicker(opBean);
            return;
        }
        // For types 3 and 16 the click never confirms or finishes the screen; only sub id
        // "sunsetrise" opens the offset dialog.
        if (conditionWrapper.getEntityType() == 3
            || conditionWrapper.getEntityType() == 16
        ) {
            if (conditionWrapper.getEntitySubId().equals("sunsetrise")) {
                ContentTypeNumberPickerBean contentTypeBean = new ContentTypeNumberPickerBean();
                // The picker starts at index 16, zero offset, unless the clicked key is the
                // already chosen String key and the stored minutes are non-zero; e.g. stored
                // minutes 30 reopen at index 22.
                if (conditionWrapper.getMinutes() == 0 || !(opBean.getKey() instanceof String) || !TextUtils.equals(String.valueOf(opBean.getKey()), String.valueOf(conditionWrapper.getChooseKey()))) {
                    contentTypeBean.setCurrent(16);
                }else {
                    int minutes = conditionWrapper.getMinutes();
                    contentTypeBean.setCurrent(minutesToPickerIndex(minutes));
                }
                // Indices 0 to 32 span -300 to +300 minutes: 5-minute steps up to 55 on either
                // side of 16, then whole hours, as pickerIndexToMinutes computes.
                contentTypeBean.setMax(32);
                contentTypeBean.setMin(0);
                contentTypeBean.setStep(1);
                ContentViewPagerBean contentViewPagerBean = new ContentViewPagerBean();
                contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_FOMMATER_NUMBERPICKER);
                contentViewPagerBean.setTitle(mActivity.getString(R.string.scene_offset));
                contentViewPagerBean.setContentTypeViewBean(contentTypeBean);
                contentViewPagerBean.setShowFooter(true);
                List<ContentViewPagerBean> listDatas = new ArrayList<>();
                listDatas.add(contentViewPagerBean);
                ContentDialogUtils.showContentDialog(mActivity, true, listDatas, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object newValue) {
                        Integer value = (Integer) newValue;
                        if (value == null) {
                            value = 0;
                        }
                        mView.onSunOffsetPicked();
                        opBean.setChoose(true);
                        conditionWrapper.setChooseKey(opBean.getKey());
                        // A non-zero offset stores the minutes and switches the type to 16; index
                        // 16 reverts to type 3 and clears the previous minutes, show value and
                        // subtitle.
                        if (value != 16) {
                            opBean.setSubTitle(formatOffsetLabel(value, (String) key));
                            conditionWrapper.setMinutes(pickerIndexToMinutes(value));
                            conditionWrapper.setEntityType(16);
                            conditionWrapper.setShowValue(opBean.getSubTitle());
                        } else {
                            opBean.setSubTitle(null);
                            conditionWrapper.setMinutes(0);
                            conditionWrapper.setEntityType(3);
                            conditionWrapper.setShowValue(null);
                        }
                        mView.refreshOperateList();
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object newValue) {
                        return true;
                    }
                }, new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        // Each picker row is labelled with the same text the confirm handler
                        // stores as the subtitle.
                        return formatOffsetLabel(value, (String) key);
                    }
                });

            }
            return;
        }
        // Other entity types confirm immediately, notify the scene editor and close the screen.
        onConfirm2();
        SceneEditorHelper.notifySceneChanged();
        mView.finishActivity();
    }

    /**
     * Inverse of pickerIndexToMinutes: 30 gives 6 + 16 = 22, 120 gives 2 + 11 + 16 = 29, -120
     * gives -2 - 11 + 16 = 3; integer division drops remainders, so 7 minutes lands on index 17.
     */
    private int minutesToPickerIndex(int minutes) {
        int pickerIndex = 0;
        //-60 -- 60  time minutes separate 5 minutes
        if (minutes > -60 && minutes < 60) {
            pickerIndex = minutes / 5;
        } else if (minutes >= 60) {
            pickerIndex = (minutes / 60) + 11;
        } else {
            pickerIndex = (minutes / 60) - 11;
        }
        pickerIndex += 16;
        return pickerIndex;
    }

    /**
     * Uses the same index scheme as the picker: 22 is 6 steps after and is labelled 30 minutes, 29
     * is 13 steps and is labelled 2 hours, 3 is labelled 2 hours before; keys other than "sunrise"
     * and "sunset" give an empty label.
     */
    private String formatOffsetLabel(int value, String key) {
        value = value - 16;
        if (TextUtils.equals(key, "sunrise")) {
            if (value == 0) {
                return mActivity.getString(R.string.scene_sunrise_time);
            } else if (value > 0 && value <= 11) {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunrise_after_minutes),String.valueOf(value * 5));
            } else if (value > 11) {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunrise_after_hours),String.valueOf(value - 11));
            } else if (value >= -11) {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunrise_before_minutes),String.valueOf(value * -1 * 5));
            } else {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunrise_before_hours),String.valueOf(value * -1 - 11));
            }
        } else if (TextUtils.equals(key, "sunset")) {
            if (value == 0) {
                return mActivity.getString(R.string.scene_sunset_time);
            } else if (value > 0 && value <= 11) {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunset_after_minutes),String.valueOf(value * 5));
            } else if (value > 11) {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunset_after_hours),String.valueOf(value - 11));
            } else if (value >= -11) {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunset_before_minutes),String.valueOf(value * -1 * 5));
            } else {
                return replacePlaceholder(mActivity.getString(R.string.scene_sunset_before_hours),String.valueOf(value * -1 - 11));
            }
        }
        return "";
    }

    /**
     * 兼容%ld 改成 %d
     */
    private String replacePlaceholder(String str,String value){
        // Every occurrence of the chosen placeholder is replaced; "%d" is tried only when no "%ld"
        // appears.
        if (str.contains("%ld")){
            str = str.replace("%ld",value);
        } else {
            str = str.replace("%d",value);
        }
        return str;
    }

    @Override
    protected void setupValueView() {
        // mValueMode makes onConfirm2 copy the operator selected in the view into the wrapper.
        mValueMode = true;
        ValueSchemaBean schemeBean = conditionWrapper.getValueSceheamData();
        if (schemeBean != null) {
            mUnit = schemeBean.getUnit();
            mView.setConditionRange(schemeBean.getMax(),
                schemeBean.getMin(),
                schemeBean.getStep(),
                schemeBean.getScale());
            // Without a chosen value the schema minimum becomes the default, which gives parseInt
            // below a number to read.
            if (conditionWrapper.getChooseKey() == null) {
                conditionWrapper.setChooseKey(schemeBean.getMin());
            }
        }

        //设置点位的运算符
        if (conditionWrapper.getOperators() != null) {
            mView.showOperators(conditionWrapper.getOperators());
        }

        // Requires the chosen key to print as an integer, such as 25 or "25".
        int value = Integer.parseInt(String.valueOf(conditionWrapper.getChooseKey()));
        mView.setConditionValue(value);

        String choosedSymbol = conditionWrapper.getChoosedOperator();
        List<String> symbols = conditionWrapper.getOperators();
        if (choosedSymbol != null && symbols != null) {
            int size = symbols.size();
            // There is no break, so if the operator appears more than once, each matching index is
            // passed to selectOperator in turn.
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(symbols.get(i), choosedSymbol)) {
                    mView.selectOperator(i);
                }
            }
        }
    }

    @Override
    protected void buildRangeOperates() {
        super.buildRangeOperates();
        // Runs after the superclass builds the range operates, so the wrapper's operator is reset
        // to "==" whatever it held before.
        conditionWrapper.setChoosedOperator("==");
    }

    @Override
    public void onConfirm2() {
        // Without an entity id nothing is saved, as with a type 3 or 16 condition before
        // applyPlace has stored a city id.
        if (TextUtils.isEmpty(conditionWrapper.getEntityId())) {
            return;
        }
        // A type 3 condition also holds back while the host activity reports it is still waiting
        // for a place.
        if (conditionWrapper.getEntityType() == 3 && mActivity instanceof ConditionOperateListActivity && ((ConditionOperateListActivity) mActivity).isWaitingForPlace()) {
            return;
        }
        if (mValueMode) {
            // The view's operator position must be a valid index into getOperators, or get throws.
            int position = mView.getOperatorPosition();
            if (conditionWrapper.getOperators() != null && conditionWrapper.getOperators().size() > 0) {
                conditionWrapper.setChoosedOperator(conditionWrapper.getOperators().get(position));
            }
        }
        super.onConfirm2();
    }

    @Override
    public void onDestroy() {
        // Releases the location fetcher and the event-bus registration made in the constructor.
        super.onDestroy();
        locationFetcher.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(PlaceChosenEventModel chooseLocationEvent) {
        // The view is told first, then the place takes the same applyPlace path as handler
        // messages 2 and 5.
        mView.onPlacePicked();
        applyPlace(chooseLocationEvent.getPlace());
    }

    private void applyPlace(PlaceFacadeBean bean) {
        // Mutates the incoming bean, so the city name saved from the location result wins over the
        // one it carries.
        if (placeBean != null && !TextUtils.isEmpty(placeBean.getCity())) {
            bean.setCity(placeBean.getCity());
        }
        // The city id becomes the entity id, e.g. cityId 12345 is stored as "12345"; extra info is
        // created lazily with the current temperature unit.
        conditionWrapper.setEntityId(String.valueOf(bean.getCityId()));
        conditionWrapper.setEntityName(bean.getCity());
        if (conditionWrapper.getExtraInfo() == null) {
            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
            extraInfoBean.setTempUnit(TempUnitUtils.getTempUnit());
            conditionWrapper.setExtraInfo(extraInfoBean);
        }
        conditionWrapper.getExtraInfo().setCityName(bean.getCity());
        mView.showPlace(bean);
    }

    @Override
    public void onEvent(LocationChangedEvent locationChangedEvent) {
        LocationBean locationBean = locationChangedEvent.getLocation();
        // A null location is ignored; otherwise its coordinates are resolved to a city.
        if (locationBean != null) {
            locationFetcher.loadCityByLatLng(String.valueOf(locationBean.getLon()), String.valueOf(locationBean.getLat()));
        }
    }

    @Override
    public void onEmptyHook() {
        Bundle requestData = new Bundle();
        Intent intent = new Intent();
        // The result of CheckPermissionUtils.a is not used; the branch depends only on the map API
        // key meta-data and a foreign account.
        CheckPermissionUtils.a(mActivity, "android.permission.ACCESS_COARSE_LOCATION", 1, mActivity.getString(R.string.location_permission));
        if (!TextUtils.isEmpty(SceneUtils.getMetaDataString("com.google.android.geo.API_KEY", mActivity)) && TuyaSdk.isForeginAccount()) {
            // The map route uses request code 10001 and an empty bundle; the city list uses 10003
            // and, when a city is already named, preselects it by entity id.
            SchemeRouter.openRequest(SchemeRouter.buildRequestFull(mActivity, "map_location_setting", requestData, 10001));
        } else {
            intent.setClass(mActivity, PlaceChooseActivity.class);
            if (!TextUtils.isEmpty(conditionWrapper.getEntityName())) {
                intent.putExtra("intent_select_city_index", conditionWrapper.getEntityId());
            }
            ActivityNavigator.startActivityForResult(mActivity, intent, 10003, 0, false);
        }
    }

    public void openDurationPicker(OperateBean opBean) {
        Intent intent = new Intent(mActivity, ChooseTimeActivity.class);
        intent.putExtra("title", mActivity.getString(R.string.ty_scene_dp_duration));
        // Assumes mActionBean is a ConditionBeanWrapper.
        ConditionExtraInfoBean extraInfoBean = ((ConditionBeanWrapper) mActionBean).getExtraInfo();
        if (extraInfoBean != null) {
            intent.putExtra("condType", extraInfoBean.getCalType());
            intent.putExtra("maxSeconds", extraInfoBean.getMaxSeconds());
            Object key = opBean.getKey();
            // The stored time window goes along only when the clicked key is already the chosen
            // one, so this comparison has to run before setChooseKey below.
            if (key.equals(mActionBean.getChooseKey())) {
                intent.putExtra("timeWindow", extraInfoBean.getTimeWindow());
            }
        }
        Object key = opBean.getKey();
        mActionBean.setChooseKey(key);
        // The wrapper is serialized only after its choose key is set to the clicked key, and goes
        // together with the temp id, the scene id and, when present, the task condition.
        intent.putExtra("conditionWraper", JSONObject.toJSONString(mActionBean));
        intent.putExtra("extra_condition_temp_id", mTempId);
        intent.putExtra("extra_scene_id", mSceneId);
        if (sceneCondition != null){
            intent.putExtra("extra_task_data",JSONObject.toJSONString(sceneCondition));
        }
        ActivityNavigator.startActivityWithIntent(mActivity, intent, 0, false);
    }


    /**
     * check is device condition type
     */
    public boolean isDeviceCondition() {
        // True only for a non-null wrapper of entity type 3; type 16 returns false.
        return conditionWrapper != null && conditionWrapper.getEntityType() == 3;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10001:
                // For 10001 and 10002, result code 0, Activity.RESULT_CANCELED, falls back to the
                // current location; any other code saves the returned place, and 10002 also
                // updates the home location.
                if (resultCode == 0) {
                    requestCurrentLocation();
                } else {
                    saveChosenPlace(data, false);
                }
                break;
            case 10002:
                if (resultCode == 0) {
                    requestCurrentLocation();
                } else {
                    saveChosenPlace(data, true);
                }
                break;
            case 10003:
                if (resultCode == Activity.RESULT_OK) {
                    // A city already shown in the view wins, and the returned one is ignored.
                    if (!TextUtils.isEmpty(mView.getCityName())) {
                        return;
                    }
                    String cityLabel = data.getStringExtra("city");
                    // A missing cityId becomes 0 and is stored as "0"; the wrapper is updated only
                    // when it exists, but the view shows the name either way.
                    long cityId = data.getLongExtra("cityId", 0L);
                    if (conditionWrapper != null) {
                        conditionWrapper.setEntityId(String.valueOf(cityId));
                        conditionWrapper.setEntityName(cityLabel);
                        if (conditionWrapper.getExtraInfo() == null) {
                            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
                            extraInfoBean.setTempUnit(TempUnitUtils.getTempUnit());
                            conditionWrapper.setExtraInfo(extraInfoBean);
                        }
                        conditionWrapper.getExtraInfo().setCityName(cityLabel);
                    }
                    mView.showCityName(cityLabel);
                }
                break;
            default:
                break;
        }
    }

    private void requestCurrentLocation() {
        // Only when CheckPermissionUtils.a returns true for coarse location and no city is shown
        // yet; the coordinates are the SDK's stored longitude and latitude.
        if (CheckPermissionUtils.a(mActivity, "android.permission.ACCESS_COARSE_LOCATION", 1, "") && TextUtils.isEmpty(mView.getCityName())) {
            locationFetcher.loadCityByLatLng(TuyaSdk.getLongitude(), TuyaSdk.getLatitude());
        }
    }

    private void saveChosenPlace(Intent data, boolean updateHome) {
        // A null result intent does nothing; missing coordinates default to 0.
        if (data != null) {
            double lat = data.getDoubleExtra("lat", 0);
            double lng = data.getDoubleExtra("lng", 0);
            String country = data.getStringExtra("country");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String address = data.getStringExtra("address");
            if (TextUtils.isEmpty(address)) {
                address = "";
            }

            //保存地点信息，在位置结果返回时使用
            if (!TextUtils.isEmpty(SceneUtils.getMetaDataString("com.google.android.geo.API_KEY", mActivity)) && TuyaSdk.isForeginAccount()) {
                // The city falls back to the province, then the country, then an empty string;
                // e.g. an empty city with a province set stores the province.
                placeBean = new PlaceFacadeBean();
                if (!TextUtils.isEmpty(city)) {
                    placeBean.setCity(city);
                } else if (!TextUtils.isEmpty(province)) {
                    placeBean.setCity(province);
                } else if (!TextUtils.isEmpty(country)) {
                    placeBean.setCity(country);
                } else {
                    placeBean.setCity("");
                }

                placeBean.setAddress(address);
                placeBean.setProvince(province);
            }
            // The coordinates are resolved in every case; placeBean, when set, then supplies the
            // city name in applyPlace.
            locationFetcher.loadCityByLatLng(lng + "", lat + "");

            // Only request 10002 passes updateHome as true.
            if (updateHome) {
                updateHomeLocation(lng, lat, country, province, city, address);
            }
        }
    }

    private void updateHomeLocation(final double lng, final double lat, String country, final String province, final String city, String address) {
        // Only the coordinates and address go to updateHome, which keeps the home's name; country,
        // province and city reach the dashboard service only after success, and errors are just
        // logged.
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
        if (homeBean != null) {
            TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).updateHome(homeBean.getName(), lng, lat, address, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.d("ConditionValueOperator:", "set family position error:" + errorMessage);
                }

                @Override
                public void onSuccess() {
                    AbsDashboardService dashboardService = (AbsDashboardService) AppServices.getService(AbsDashboardService.class.getName());
                    if (dashboardService != null) {
                        dashboardService.onHomeLocationSet(lat, lng, country, province, city, address);
                    }
                }
            });
        }
    }

    @Override
    public void onEvent(ActivityCloseEvent activityCloseEvent) {
        // Any ActivityCloseEvent closes this screen.
        mActivity.finish();
    }

    /**
     * 刷新位置信息
     */
    public void refreshLocation() {
        // Starts location updates, then at once resolves the SDK's currently stored coordinates to
        // a city.
        LocationProvider.getInstance(mActivity).startLocation();
        locationFetcher.loadCityByLatLng(TuyaSdk.getLongitude(), TuyaSdk.getLatitude());
    }

    /**
     * Example: 22 gives 6 * 5 = 30 minutes, 29 gives (13 - 11) * 60 = 120, 3 gives (-13 + 11) * 60
     * = -120, and 16 gives 0.
     */
    private int pickerIndexToMinutes(int pickerIndex) {
        //[-60 , 60] minutes separate 5 minutes
        pickerIndex = pickerIndex - 16;
        int minutes = 0;
        if (pickerIndex == 0) {
            minutes = pickerIndex;
        } else if (pickerIndex > 0 && pickerIndex <= 11) {
            minutes = pickerIndex * 5;
        } else if (pickerIndex > 11) {
            minutes = (pickerIndex - 11) * 60;
        } else if (pickerIndex >= -11) {
            minutes = pickerIndex * 5;
        } else {
            minutes = (pickerIndex + 11) * 60;
        }
        return minutes;
    }

    @Override
    protected boolean isFunctionMode() {
        return true;
    }
}
