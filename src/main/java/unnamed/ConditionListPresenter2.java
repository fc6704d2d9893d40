/*
 * Drives a list of scene conditions for one device inside a scene editor. It turns the model's
 * ConditionBeanWrapper items into MenuBean rows, routes row taps to the next screen or helper, and
 * folds the chosen conditions into a ConditionParams payload for subclasses. The model posts what
 * codes to mHandler, and handleMessage turns them into a list refresh or an error. Selection
 * events from the SDK event bus update the model and trigger a refresh too. describeCondition
 * renders each row's subtitle and also records per-condition flags in four shared maps, which
 * onMenuItemClick and buildConditionParams read later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.action.api.AbsSceneActionService;
import com.tuya.smart.scene.action.view.IFuncListView;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionOperateListActivity;
import com.tuya.smart.scene.condition.activity.ConditionValueOperatorActivity;
import com.tuya.smart.scene.condition.activity.GeofenceSelectActivity;
import com.tuya.smart.scene.condition.model.IConditionListModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.bean.SchemaExt;
import com.tuyasmart.stencil.event.SceneModifyActionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ConditionListPresenter2 extends BasePresenter implements ScenePageCloseEvent, SceneModifyActionEvent {
    protected final Activity activity;
    protected String devId;
    protected String sceneId;
    /**
     * Flags keyed by the condition id as decimal text, which is the same text used as a row's tag.
     * describeCondition sets a flag to true according to which schema check matched the data
     * point. A missing key means the condition was never described or matched none of those
     * checks.
     */
    protected Map<String/*condition id*/, Boolean> numericChecked, floatChecked, stringChecked, rawChecked;

    protected IConditionListModel conditionModel;
    private IFuncListView funcListView;
    /**
     * Parsed once from the device's cached DeviceBean at construction; every schema test in
     * describeCondition looks data points up here by id.
     */
    private final Map<String, SchemaExt> schemaExtMap;

    /**
     * Looked up from the service manager and may be null, so each statistics call checks it first.
     */
    private StatService statService;

    public ConditionListPresenter2(Activity activity, IFuncListView view) {
        super(activity);
        this.activity = activity;
        this.funcListView = view;

        // Both ids come from the launching intent; a missing extra leaves the field null.
        devId = activity.getIntent().getStringExtra("devId");
        sceneId = activity.getIntent().getStringExtra("extra_scene_id");

        // Registration here is undone only in onDestroy, so the presenter receives bus events for
        // its whole life.
        TuyaSdk.getEventBus().register(this);

        // This runs inside the constructor, so an override executes before any subclass field
        // initialisers or constructor body and must not rely on them.
        conditionModel = createConditionModel();
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        schemaExtMap = SceneUtils.parseSchemaExt(deviceBean);

        numericChecked = new HashMap<>();
        floatChecked = new HashMap<>();
        stringChecked = new HashMap<>();
        rawChecked = new HashMap<>();

        statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
    }

    /**
     * The default model shares this presenter's mHandler, which is how its results reach
     * handleMessage.
     */
    protected IConditionListModel createConditionModel() {
        return new ConditionListModelImpl(activity, mHandler);
    }

    /**
     * Rebuilds the whole row list from the model and hands it to the view. An empty or null model
     * list returns early and leaves the view's current rows in place.
     */
    private void refreshConditionList() {
        List<ConditionBeanWrapper> conditionBeanList = conditionModel.getConditions();
        if (conditionBeanList == null || conditionBeanList.isEmpty()) {
            return;
        }

        List<MenuBean> menuBeans = new ArrayList<MenuBean>();
        List<MenuBean> disableMenuList = new ArrayList<MenuBean>();

        for (ConditionBeanWrapper conditionBean : conditionBeanList) {
            MenuBean menuBean = new MenuBean();
            menuBean.setIcon(conditionBean.getIconUrl());
            menuBean.setTitle(conditionBean.getName());
            menuBean.setUri("mock");
            // The tag carries the condition id so onMenuItemClick can look the bean up again and
            // use it as the key into the flag maps.
            menuBean.setTag(String.valueOf(conditionBean.getId()));
            menuBean.setData(new IMenuBean());

            boolean delete = false;
            // Called for every row, including rows that end up disabled, so the flag maps are
            // filled for all listed conditions.
            String subTitle = describeCondition(conditionBean);

            List<String> mcGroupNames = conditionBean.getMcGroupNames();
            // Rows with a non-empty group name list show the first name instead of the value
            // description and are always disabled.
            if (mcGroupNames != null && !mcGroupNames.isEmpty()) {
                menuBean.setSubTitle(new SpannableString(mcGroupNames.get(0)));
                menuBean.setDisable(true);
                disableMenuList.add(menuBean);
            } else {
                List<SceneCondition> sceneConditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions();
                // The scene being edited is read again on each pass. With match type 2, a row
                // stays enabled only while isConditionAbsent reports it for the current
                // conditions. Under any other match type every such row is enabled.
                boolean isAuto = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getMatchType() == 2;
                if (isAuto) {
                    delete = SceneConditionUtils.isConditionAbsent(sceneConditions, conditionBean.getEntityType(), conditionBean.getEntitySubId());
                } else {
                    delete = true;
                }
                menuBean.setSubTitle(new SpannableString(subTitle));
                menuBean.setDisable(!delete);
            }

            menuBeans.add(menuBean);
        }

        // Moves disabled rows to the end while keeping their relative order, e.g. rows
        // A(disabled), B, C(disabled) become B, A, C.
        menuBeans.removeAll(disableMenuList);
        menuBeans.addAll(disableMenuList);
        funcListView.showFuncList(menuBeans);
    }

    /**
     * Builds the subtitle: an operator label for value conditions, then the chosen value, then the
     * unit. Four schema checks are tried in order, and the first match records its flag. The two
     * percent kinds and the two countdown kinds return as soon as a value exists, so their text
     * gets no unit. With an empty value they fall through to the generic path.
     */
    protected String describeCondition(ConditionBeanWrapper bean) {
        StringBuilder desc = new StringBuilder();
        if (bean.getType().equals("value")) {
            String opr = bean.getChoosedOperator();
            if (!TextUtils.isEmpty(opr)) {
                String oprLabel = SceneUtils.getOperatorLabel(opr);
                desc.append(oprLabel);
            }
        }
        String value = bean.getChooseRangeValue();
        if (PercentUtils.isPercentSchema(schemaExtMap, String.valueOf(bean.getDpId()))) {
            numericChecked.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(value)) {
                int max = bean.getValueSceheamData().getMax();
                int min = bean.getValueSceheamData().getMin();
                // Integer.parseInt throws NumberFormatException if the stored range value is not a
                // whole number.
                desc.append(PercentUtils.formatPercent(Integer.parseInt(value), min, max));
                return desc.toString();
            }
        } else if (PercentUtils.isPercent1Schema(schemaExtMap, String.valueOf(bean.getDpId()))) {
            floatChecked.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(value)) {
                int max = bean.getValueSceheamData().getMax();
                int min = bean.getValueSceheamData().getMin();
                desc.append(PercentUtils.formatPercentOneBased(Integer.parseInt(value), min, max));
                return desc.toString();
            }
        } else if (SceneUtils.isCountdownInput(schemaExtMap, String.valueOf(bean.getDpId()))) {
            stringChecked.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(value)) {
                desc.append(value);
                return desc.toString();
            }
        } else if (SceneUtils.isCountdown1Input(schemaExtMap, String.valueOf(bean.getDpId()))) {
            rawChecked.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(value)) {
                desc.append(value);
                return desc.toString();
            }
        }

        // Value types are scaled by 10^scale. Scale 2 and value "2550" give dd 100 and format
        // "%.2f", producing 25.50, while scale 0 gives dd 1 and the raw text. String.format uses
        // the default locale, so the decimal separator can differ.
        if (!TextUtils.isEmpty(value)) {
            if (bean.getType().equals("value")) {
                int scale = bean.getValueSceheamData().getScale();
                double dd = Math.pow(10, scale);
                if (dd == 1d) {
                    desc.append(value);
                } else {
                    String format = "%." + scale + "f";
                    desc.append(String.format(format, Integer.parseInt(value) / dd));
                }
            } else {
                desc.append(value);
            }
        }

        // The unit is added whenever anything was written, including when only an operator label
        // is present and the value is empty.
        if (!TextUtils.isEmpty(desc)) {
            desc.append(bean.getValueUnit());
        }

        return desc.toString();
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result;
        switch (msg.what) {
            case 2:
                refreshConditionList();
                break;
            case 1:
                result = (Result) msg.obj;
                funcListView.showError(result.getError());
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    /**
     * Routes a tapped row. The tag is parsed as an int, so every row tag must be a decimal
     * integer. When the model has no bean for the tag, the row is one of the fixed entries 12345
     * to 12348; otherwise the bean's type and entity decide the target screen.
     */
    public void onMenuItemClick(Activity context, MenuBean menuBean) {
        int entityType;
        Intent intent;
        ConditionBeanWrapper bean = conditionModel.getCondition(Integer.parseInt(menuBean.getTag()));
        intent = new Intent();
        intent.putExtra("extra_scene_id", sceneId);
        if (bean == null) {
            // 12345 leaves the intent with only the scene id, 12346 adds type 2, and 12347 targets
            // GeofenceSelectActivity.
            if (Integer.parseInt(menuBean.getTag()) == 12345) {

            } else if (Integer.parseInt(menuBean.getTag()) == 12346) {
                intent.putExtra("type", 2);
            } else if (Integer.parseInt(menuBean.getTag()) == 12347) {
                intent.setClass(context, GeofenceSelectActivity.class);

            } else if (Integer.parseInt(menuBean.getTag()) == 12348) {
                // A disabled 12348 row only shows a dialog, and its text depends on whether
                // hasTriggerTask finds a trigger among the scene's actions. An enabled one saves a
                // condition directly and closes the screen, which is why the launch below skips
                // this tag.
                if (menuBean.isDisable()) {
                    boolean isTrigger = SceneUtils.hasTriggerTask(SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getActions());
                    if (isTrigger) {
                        FamilyDialogUtils.showConfirmDialog(activity,
                                "", activity.getString(AppResources13.StringIds.scene_action_not_support_this_condition),
                                activity.getString(AppResources13.StringIds.ty_confirm), null);
                    } else {
                        FamilyDialogUtils.showConfirmDialog(activity,
                                "", activity.getString(AppResources13.StringIds.scene_maunal_execute_not_exsit_with_other),
                                activity.getString(AppResources13.StringIds.ty_confirm), null);
                    }
                } else {
                    saveManualCondition();
                }
            }

            if (Integer.parseInt(menuBean.getTag()) != 12348) {
                ActivityNavigator.startActivityWithIntent(context, intent, 0, false);
            }
        } else {
            // Value conditions are edited on ConditionValueOperatorActivity, which receives the
            // whole bean serialised to JSON by fastjson.
            if (TextUtils.equals(bean.getType(), "value")) {
                if (TextUtils.equals("temp", bean.getEntitySubId())) {
                    if (statService != null) {
                        statService.a("4iwhgfLMZoYnjqczbMoCZ");
                    }
                }
                intent.setClass(context, ConditionValueOperatorActivity.class);
                intent.putExtra("extra_scene_id", sceneId);
                intent.putExtra("extra_operate_data", JSONObject.toJSONString(bean));
                ActivityNavigator.startActivityWithIntent(context, intent, 0, false);
            } else {
                if (TextUtils.equals("sunsetrise", bean.getEntitySubId())) {
                    // A disabled sunsetrise row shows an error and stops before any statistics
                    // event is sent.
                    if (menuBean.isDisable()) {
                        funcListView.showError(activity.getString(AppResources13.StringIds.ty_scene_not_support_add_the_condition));
                        return;
                    }
                }

                boolean useAction = false;

                // Each listed sub id sends its own statistics event; any other sub id sends none.
                if (!TextUtils.isEmpty(bean.getEntitySubId())) {
                    if (TextUtils.equals("temp", bean.getEntitySubId())) {
                        if (statService != null) {
                            statService.a("4iwhgfLMZoYnjqczbMoCZ");
                        }
                    } else if (TextUtils.equals("humidity", bean.getEntitySubId())) {
                        if (statService != null) {
                            statService.a("4wWsQvb9r9pUBE9E8JqIG");
                        }
                    } else if (TextUtils.equals("condition", bean.getEntitySubId())) {
                        if (statService != null) {
                            statService.a("4Kutb5ugXFIoXe4USYgZO");
                        }
                    } else if (TextUtils.equals("pm25", bean.getEntitySubId())) {
                        if (statService != null) {
                            statService.a("4eKNM64Ea9vOlT2D6GagL");
                        }
                    } else if (TextUtils.equals("aqi", bean.getEntitySubId())) {
                        if (statService != null) {
                            statService.a("4xwKXh00EpR2YJTBpPyRR");
                        }
                    } else if (TextUtils.equals("sunsetrise", bean.getEntitySubId())) {
                        if (statService != null) {
                            statService.a("4zfFVQu24K1CxKOJLTDBl");
                        }
                    }
                }

                intent.setClass(context, ConditionOperateListActivity.class);
                entityType = bean.getEntityType();
                // Entity types 11 and 9 go through AbsSceneActionService.chooseActionDevices with
                // the type and sub id. If adding those extras throws, the flag drops back and the
                // activity is started directly instead.
                if (entityType == 11 || entityType == 9) {
                    useAction = true;
                    try {
                        intent.putExtra("type", bean.getEntityType());
                        intent.putExtra("entitySubId", bean.getEntitySubId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        useAction = false;
                    }
                } else {
                    useAction = false;
                    try {
                        intent.putExtra("extra_operate_data", JSONObject.toJSONString(bean));
                        // These Boolean lookups return null for conditions without a flag. The
                        // Serializable overload of putExtra is chosen, so the null goes into the
                        // intent as is.
                        intent.putExtra("extra_operate_percent", numericChecked.get(menuBean.getTag()));
                        intent.putExtra("extra_operate_percent_1", floatChecked.get(menuBean.getTag()));
                    } catch (Exception e) {
                        // If serialisation fails the receiving screen gets an empty JSON object
                        // instead of the bean.
                        intent.putExtra("extra_operate_data", "{}");
                        e.printStackTrace();
                    }
                }
                if (useAction) {
                    AbsSceneActionService absSceneActionService = (AbsSceneActionService) ServiceManager.getInstance().getService(AbsSceneActionService.class.getName());
                    absSceneActionService.chooseActionDevices(context, intent);

                } else {
                    ActivityNavigator.startActivityWithIntent(context, intent, 0, false);
                }
            }
        }
    }


    /**
     * Creates a condition carrying only entity type 99, registers it for the current scene,
     * reports RESULT_OK to the editor and finishes this screen.
     */
    private void saveManualCondition() {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(99);
        SceneConditionManager.getInstance().sceneConditionCreate(sceneId, condition);

        SceneEditorHelper.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onEvent(ConditionSelectedEvent event) {
        if (conditionModel.updateCondition((ConditionBeanWrapper) event.getConditionBean())) {
            refreshConditionList();
        }
        onConditionChanged();
    }

    /**
     * Hook for subclasses, called after each selection event whether or not the model changed.
     */
    protected abstract void onConditionChanged();

    @Override
    public void onEvent(ActivityCloseEvent event) {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor; without it the bus keeps delivering
        // events to this presenter.
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * Folds every model condition that has a chosen key into one payload. Each kept condition adds
     * one expression list: "$dp" plus the dp id, then the operator unless the type is raw or
     * string, then the value converted by type. Title, icon and extra info take the last kept
     * condition's values, while dpIds accumulates all ids.
     */
    protected ConditionParams buildConditionParams() {
        List<ConditionBeanWrapper> selectedList = conditionModel.getConditions();

        // Defaults to 1 and is replaced by each later non-zero entity type, so the last non-zero
        // one wins. The initial temperature unit likewise yields to any non-empty unit a condition
        // carries.
        int entityType = 1;
        ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
        extraInfoBean.setTempUnit(TempUnitUtils.getTempUnit());
        Integer matchType = null;
        String title = "", iconUrl = "", dpIds = null;

        List<Object> expressions = new ArrayList<>();
        for (ConditionBeanWrapper bean : selectedList) {
            Object expectValue = bean.getChooseKey();
            // Conditions with no chosen key add nothing: no expression, no dp id and no effect on
            // title or icon.
            if (expectValue == null) {
                continue;
            }
            if (bean.getEntityType() != 0) {
                entityType = bean.getEntityType();
            }

            String dpId = String.valueOf(bean.getDpId());
            dpIds = joinIds(dpIds, dpId);
            List<Object> option = new ArrayList<>();
            String type = bean.getType();

            option.add("$dp" + dpId);
            // Raw and string conditions keep only the dp reference, use the bare name as title and
            // set matchType to 2. Any other type adds its operator and a title of the name, a
            // colon and describeCondition's text; that call also refreshes the flags.
            if (TextUtils.equals(type, "raw") || TextUtils.equals(type, "string")) {
                title = bean.getName();
                matchType = 2;
            } else {
                option.add(bean.getChoosedOperator());
                title = bean.getName() + ":" + describeCondition(bean);
            }
            ConditionExtraInfoBean beanExtraInfo = bean.getExtraInfo();
            if (beanExtraInfo != null) {
                if (!TextUtils.isEmpty(beanExtraInfo.getTempUnit())) {
                    extraInfoBean.setTempUnit(beanExtraInfo.getTempUnit());
                }
                if (!TextUtils.isEmpty(beanExtraInfo.getCityName())) {
                    extraInfoBean.setCityName(beanExtraInfo.getCityName());
                }
            }

            // For a flagged condition expectValue must be an Integer or the cast throws. The map
            // key is the dpIds accumulated so far, e.g. "3" for the first kept condition and "3,5"
            // for the second. Each flagged condition replaces the whole map, so only the last one
            // survives.
            Boolean isPercent = numericChecked.get(String.valueOf(bean.getId()));
            if (isPercent != null && isPercent) {
                int min = bean.getValueSceheamData().getMin();
                int max = bean.getValueSceheamData().getMax();
                String percent = PercentUtils.formatPercent((int) expectValue, min, max);
                Map<String, String> map = new HashMap<>();
                map.put(dpIds, percent);
                extraInfoBean.setPercent(map);
            }

            Boolean isPercent1 = floatChecked.get(String.valueOf(bean.getId()));
            if (isPercent1 != null && isPercent1) {
                int min = bean.getValueSceheamData().getMin();
                int max = bean.getValueSceheamData().getMax();
                String percent = PercentUtils.formatPercentOneBased((int) expectValue, min, max);
                Map<String, String> map = new HashMap<>();
                map.put(dpIds, percent);
                extraInfoBean.setPercent1(map);
            }

            // Entity type 7 also copies the chosen key as text into the delay time.
            if (bean.getEntityType() == 7) {
                extraInfoBean.setDelayTime(String.valueOf(expectValue));
            }

            // Value conversion: an empty type keeps text, "value" parses to Integer (e.g. "25"
            // gives 25, and non-numeric text throws), "bool" becomes a Boolean, raw and string add
            // nothing, and any other type keeps text. For example, dp 3 with "<" and 25 yields
            // ["$dp3", "<", 25].
            if (TextUtils.isEmpty(type)) {
                option.add(String.valueOf(expectValue));
            } else {
                switch (type) {
                    case "value":
                        option.add(Integer.parseInt(String.valueOf(expectValue)));
                        break;
                    case "bool":
                        option.add(Boolean.valueOf(String.valueOf(expectValue)));
                        break;
                    case "raw":
                    case "string":
                        break;
                    default:
                        option.add(String.valueOf(expectValue));
                        break;
                }
            }

            expressions.add(option);

            iconUrl = bean.getIconUrl();
        }

        ConditionParams conditionParams = new ConditionParams();
        conditionParams.setExtraInfo(extraInfoBean);
        conditionParams.setEntityType(entityType);
        conditionParams.setDpIds(dpIds);
        conditionParams.setDisplayText(title);
        conditionParams.setExpressions(expressions);
        // matchType stays unset unless a raw or string condition was kept, so getMatchType2 then
        // returns null.
        if (matchType != null) {
            conditionParams.setMatchType(matchType);
        }
        conditionParams.setIconUrl(iconUrl);

        return conditionParams;
    }

    /**
     * Appends with a comma unless the source is null or empty: joinIds(null, "3") gives "3" and
     * joinIds("3", "5") gives "3,5".
     */
    protected static String joinIds(String src, String toAppend) {
        if (TextUtils.isEmpty(src)) {
            return toAppend;
        }
        return src + "," + toAppend;
    }

    public abstract void loadData();

    /**
     * Plain holder for the payload buildConditionParams produces. That method never sets title or
     * tag, so those stay null unless a caller sets them.
     */
    public static class ConditionParams {
        private ConditionExtraInfoBean extraInfo;
        private Integer matchType;
        private int entityType;
        private List<Object> expressions;
        private String displayText;
        private String dpIds;
        private String title;
        private String tag;
        private String iconUrl;

        public String getDisplayText() {
            return displayText;
        }

        public void setExtraInfo(ConditionExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setMatchType(Integer matchType) {
            this.matchType = matchType;
        }

        public void setExpressions(List<Object> expressions) {
            this.expressions = expressions;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setEntityType(int entityType) {
            this.entityType = entityType;
        }

        public String getDpIds() {
            return dpIds;
        }

        public void setDpIds(String dpIds) {
            this.dpIds = dpIds;
        }

        public int getEntityType() {
            return entityType;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<Object> getExpressions() {
            return expressions;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public ConditionExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Integer getMatchType2() {
            return matchType;
        }
    }
}
