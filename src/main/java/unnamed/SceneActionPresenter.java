/*
 * Shows the functions of one device or group as a menu for a scene action, opens a dialog to pick
 * each value, and turns the picks into scene tasks. The constructor reads intent extras to choose
 * between task mode (editing one existing task) and creating new tasks. It also registers on the
 * event bus and creates the action model, whose handler messages drive rebuildMenu. Each confirmed
 * dialog writes three maps keyed by function id: executor properties, extra properties and display
 * texts. buildTaskList merges these maps into SceneTask objects for the subclass's saveTask. In
 * task mode a confirm saves at once, and a cancel or dismiss closes the page through closePage.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.model.IActionListModel;
import com.tuya.smart.scene.action.view.IFuncListView;
import com.tuya.smart.scene.base.bean.ExtraPropertyBean;
import com.tuya.smart.scene.base.bean.FunctionListBeanWrapper;
import com.tuya.smart.scene.base.bean.OperateBean;
import com.tuya.smart.scene.base.event.SceneModifyFunctionEvent;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.scene.base.manager.OperatorGenerateDataManager;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.ActionBeanWrapper;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.bean.SchemaExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply onPageReady and saveTask. This class calls saveTask after each confirmed
 * dialog in task mode and after every function-value event. It offers buildTaskList so the
 * collected choices can be turned into tasks.
 */
public abstract class SceneActionPresenter extends BasePresenter implements SceneModifyFunctionEvent, ScenePageCloseEvent {
    protected final Activity activity;
    protected IActionListModel actionListModel;
    private IFuncListView view;
    /**
     * Parsed from the JSON in "extra_task_data". When it is present, buildTaskList updates this
     * object in place instead of creating new tasks.
     */
    protected SceneTask task = null;
    protected String groupName;
    /**
     * Read from "extra_has_select_dps" only when no task data was passed, and may be null.
     * rebuildMenu moves items whose dp id is in this list to the end of the menu and records their
     * function ids in selectedIds.
     */
    protected List<String> selectedDpIds;
    /**
     * The task-mode flag. It decides three things: whether a confirm calls saveTask at once,
     * whether cancel or dismiss closes the page, and whether buildTaskList edits the parsed task
     * or creates new ones.
     */
    private boolean hasTaskData = false;
    /**
     * Function ids, as strings, of menu items whose dp id appears in selectedDpIds. rebuildMenu
     * appends to this list and returns it live through getSelectedIds.
     */
    protected List<String> selectedIds;
    protected String sceneId;
    protected int taskTempId;
    /**
     * Schema extensions parsed from the device bean for devId. buildSubtitle checks them in a
     * fixed order to decide how a value is shown and which dialog flag is recorded.
     */
    private Map<String, SchemaExt> schemaMap;
    /**
     * The list the view shows. rebuildMenu replaces its contents, and each dialog confirm edits
     * one entry in place. Entries are matched by tag, which holds the function id as a decimal
     * string.
     */
    private ArrayList<MenuBean> menuBeans = new ArrayList<>();
    /**
     * This map and the three below map a function id string to true. buildSubtitle sets at most
     * one of them per function, for the first schema check that matches. handleMenuItem reads them
     * by menu tag and treats a missing key as false.
     */
    private Map<String, Boolean> linearFlags;
    private Map<String, Boolean> rangeFlags;
    private Map<String, Boolean> colorFlags;
    private Map<String, Boolean> otherColorFlags;

    /**
     * Set as soon as any option of the step-choice dialog is picked, so that dialog's dismiss
     * listener then leaves the page open.
     */
    private boolean chosen = false;
    /**
     * Options of the single-choice settings dialog currently built. Its confirm callback indexes
     * this list by the chosen position, so the list must stay the one built for that dialog.
     */
    List<OperateBean> operateBeans = new ArrayList<OperateBean>();
    /**
     * Together with the two maps below, holds one entry per function id. A later confirm for the
     * same function replaces the earlier entry. buildTaskList makes one task per
     * executorPropertyMap entry and uses the other two maps only for ids that also appear there.
     */
    private Map<Long, Map<String, Object>> extraPropertyMap = new HashMap<>();
    private Map<Long, Map<String, Object>> executorPropertyMap = new HashMap<>();
    private Map<Long, Map<String, List<String>>> actionDisplayMap = new HashMap<>();
    protected boolean isGroup;
    protected long groupId;
    protected String devId;
    protected boolean isRNZigbee;
    private boolean createSceneAllDevices;
    private boolean boundForPanel;
    private boolean boundedPanel;
    private int panelType;
    private String createSceneSourceType;

    /**
     * All extras are read before the model is created because isGroup is passed to
     * ActionListModel. devId must be read before schemaMap is parsed from its device bean.
     */
    public SceneActionPresenter(Activity activity, IFuncListView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        String taskString = activity.getIntent().getStringExtra("extra_task_data");
        // A non-empty task string selects task mode. Only then are the scene id and temp id read
        // with it. Otherwise the group name and the already-selected dp ids are read instead.
        if (!TextUtils.isEmpty(taskString)) {
            task = JSONObject.parseObject(taskString, SceneTask.class);
            sceneId = activity.getIntent().getStringExtra("extra_scene_id");
            // The temp id defaults to -1 when the extra is absent.
            taskTempId = activity.getIntent().getIntExtra("extra_task_temp_id", -1);
            hasTaskData = true;
        } else {
            groupName = activity.getIntent().getStringExtra("extra_group_name");
            sceneId = activity.getIntent().getStringExtra("extra_scene_id");
            // An unchecked cast of a Serializable extra. The result is null when the extra is
            // missing, and rebuildMenu checks for that.
            selectedDpIds = (List<String>) activity.getIntent().getSerializableExtra("extra_has_select_dps");
        }
        // Both modes read these extras. A group id of 0 and false flags are the defaults when the
        // extras are absent.
        groupId = activity.getIntent().getLongExtra("extra_group_id", 0);
        isGroup = activity.getIntent().getBooleanExtra("extra_is_group", false);
        devId = activity.getIntent().getStringExtra("devId");
        isRNZigbee = activity.getIntent().getBooleanExtra("isRNZigbee", false);
        createSceneAllDevices = activity.getIntent().getBooleanExtra("create_scene_is_all_devices", false);
        boundForPanel = activity.getIntent().getBooleanExtra("boundForPanel", false);
        boundedPanel = activity.getIntent().getBooleanExtra("boundedPanel", false);
        panelType = activity.getIntent().getIntExtra("panelType", 0);
        createSceneSourceType = activity.getIntent().getStringExtra("createSceneSourceType");
        // The model gets mHandler, so its results come back as messages to handleMessage, where
        // message 1201 rebuilds the menu.
        actionListModel = new ActionListModel(activity, mHandler, isGroup);
        // Registering here makes the onEvent overloads live for the presenter's lifetime.
        // onDestroy unregisters.
        TuyaSdk.getEventBus().register(this);
        selectedIds = new ArrayList<>();
        // Parsed once. Later changes to the device schema are not seen by this presenter.
        schemaMap = SceneUtils.parseSchemaExt(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
        linearFlags = new HashMap<>();
        rangeFlags = new HashMap<>();
        colorFlags = new HashMap<>();
        otherColorFlags = new HashMap<>();
    }

    public abstract void onPageReady();

    /**
     * Rebuilds the menu from the model's functions, shows it, and then reopens the editor of every
     * item that already has a subtitle. An item with step options gets the step chooser; any other
     * item goes to handleMenuItem. When the model returns null or an empty list, the old menu is
     * kept, and the final loop still walks it.
     */
    private void rebuildMenu() {
        List<ActionBeanWrapper> actionBeans = actionListModel.getFunctions();
        if (actionBeans != null && !actionBeans.isEmpty()) {
            List<MenuBean> notHasDpMenuBeans = new ArrayList<>();
            List<MenuBean> hasDpMenuBeans = new ArrayList<>();
            for (ActionBeanWrapper bean : actionBeans) {
                boolean isExists;
                MenuBean menuBean = new MenuBean();
                menuBean.setTitle(bean.getName());
                // Each item gets the fixed URI "mock" and an empty IMenuBean data object. Only the
                // tag is read back by this class.
                menuBean.setUri("mock");
                // The tag is the link back to the model. handleMenuItem, showValueChooser and the
                // confirm callbacks parse it back into an id.
                menuBean.setTag(String.valueOf(bean.getId()));
                menuBean.setData(new IMenuBean());
                String subtitle = buildSubtitle(bean);
                // When the schema unit is Celsius or Fahrenheit and differs from the current unit,
                // the stored raw value is converted with the schema scale. The current unit is
                // appended, replacing whatever buildSubtitle produced.
                if (bean.getChooseKey() != null && bean.getType().equals("value") && bean.getValueSceheamData() != null && (TextUtils.equals(bean.getValueSceheamData().getUnit(), TempUnitUtils.UNIT_FAHRENHEIT) || TextUtils.equals(bean.getValueSceheamData().getUnit(), TempUnitUtils.UNIT_CELSIUS)) && !TextUtils.equals(bean.getValueSceheamData().getUnit(), TempUnitUtils.getCurrentTempUnit()) && bean.getChooseKey() != null) {
                    subtitle = TemperatureUtils.convertTemperature(bean.getValueSceheamData().getUnit(), TempUnitUtils.getCurrentTempUnit(), String.valueOf(bean.getChooseKey()), bean.getValueSceheamData().getScale()) + TempUnitUtils.getCurrentTempUnit();
                }
                // For light-type wrappers, a stored rgba string wins over every other subtitle.
                // Without an extra property, a dpStep task replaces the subtitle with its step
                // text. That text is empty when the task's dp id is a different one.
                if (bean instanceof FunctionListBeanWrapper) {
                    FunctionListBeanWrapper functionBean = (FunctionListBeanWrapper) bean;
                    if (functionBean.getExtraProperty() != null) {
                        if (!TextUtils.isEmpty(functionBean.getExtraProperty().getRgba())) {
                            subtitle = "RGB:" + functionBean.getExtraProperty().getRgba();
                        }
                    } else {
                        if (isDpStepTask(task)) {
                            subtitle = getStepSubtitle(task, functionBean);
                        }
                    }
                }

                menuBean.setSubTitle(new SpannableString(subtitle));
                // Items whose dp id was passed in selectedDpIds go into the second list. Within
                // each list a repeated function id is kept only once, by the first bean seen.
                if (selectedDpIds != null && selectedDpIds.contains(String.valueOf(bean.getDpId()))) {
                    selectedIds.add(String.valueOf(bean.getId()));
                    isExists = false;
                    for (MenuBean hasDpMenuBean : hasDpMenuBeans) {
                        if (hasDpMenuBean.getTag().equals(String.valueOf(bean.getId()))) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        hasDpMenuBeans.add(menuBean);
                    }
                } else {
                    isExists = false;
                    for (MenuBean notHasDpMenuBean : notHasDpMenuBeans) {
                        if (notHasDpMenuBean.getTag().equals(String.valueOf(bean.getId()))) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        notHasDpMenuBeans.add(menuBean);
                    }
                }
            }
            // Unselected functions come first and already-selected ones last, in the model's order
            // within each group.
            menuBeans.clear();
            menuBeans.addAll(notHasDpMenuBeans);
            menuBeans.addAll(hasDpMenuBeans);
            view.showFuncList(menuBeans);
        }
        // Only items with a non-empty subtitle, meaning a value already chosen or passed in, get
        // their editor opened here.
        for (MenuBean menuBean : menuBeans) {
            if (!TextUtils.isEmpty(menuBean.getSubTitle())) {
                if (isStepSelectable(menuBean)) {
                    showValueChooser(menuBean);
                } else {
                    handleMenuItem(menuBean);
                }
            }
        }
    }

    /**
     * Reads "dpId", "type" and "step" from the task's executor property. For example, {dpId:2,
     * type:"high", step:10} with a function of dp id 2 gives the turn-up text followed by "10%".
     * It returns "" when either argument is null, when any key is missing, or when the dp ids
     * differ.
     */
    private String getStepSubtitle(SceneTask task, FunctionListBeanWrapper functionBean) {
        if (task == null || functionBean == null) {
            return "";
        }
        final Map<String, Object> property = task.getExecutorProperty();
        Object dpIdObj = property.get("dpId");
        Object typeObj = property.get("type");
        Object stepObj = property.get("step");
        if (dpIdObj == null || typeObj == null || stepObj == null) {
            return "";
        }
        // The dp id may be stored as a number or a string. Going through String.valueOf and then
        // parseLong accepts both, but any text that is not an integer throws.
        long taskdpId = Long.parseLong(String.valueOf(dpIdObj));
        if (taskdpId != functionBean.getDpId()) {
            return "";
        }
        String stepType = String.valueOf(typeObj);
        int stepValue = Integer.parseInt(String.valueOf(stepObj));
        // Any type other than "high" gets the turn-down prefix.
        String prefix = activity.getString(TextUtils.equals(stepType, "high") ? AppResources13.StringIds.ty_scene_turn_up : AppResources13.StringIds.ty_scene_turn_down);
        return prefix + stepValue + "%";
    }

    /**
     * Adds the current temperature unit to a converted value. It gives "" when the value is empty
     * or the bean is not a value type with a schema, which leaves the menu subtitle blank.
     */
    private String withUnitSuffix(ActionBeanWrapper bean, String converted) {
        if (!TextUtils.isEmpty(converted) && bean.getType().equals("value") && bean.getValueSceheamData() != null) {
            return converted + TempUnitUtils.getCurrentTempUnit();
        }
        return "";
    }

    /**
     * Starts from the raw chosen range value. The first matching schema check formats it and
     * records its flag: percent, then one-based percent, then the two countdown kinds. Plain value
     * types with a schema get scale and unit formatting. The flags are recorded even when the
     * subtitle is empty, so handleMenuItem can still choose the right dialog.
     */
    private String buildSubtitle(ActionBeanWrapper bean) {
        String subTitle = bean.getChooseRangeValue();
        if (PercentUtils.isPercentSchema(schemaMap, String.valueOf(bean.getDpId()))) {
            linearFlags.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(subTitle)) {
                // Converts the raw value to a percent using the schema's min and max.
                // Integer.parseInt throws when the stored text is not an integer.
                subTitle = PercentUtils.formatPercent(Integer.parseInt(subTitle), bean.getValueSceheamData().getMin(), bean.getValueSceheamData().getMax());
            }
        } else if (PercentUtils.isPercent1Schema(schemaMap, String.valueOf(bean.getDpId()))) {
            rangeFlags.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(subTitle)) {
                subTitle = PercentUtils.formatPercentOneBased(Integer.parseInt(subTitle), bean.getValueSceheamData().getMin(), bean.getValueSceheamData().getMax());
            }
        } else if (SceneUtils.isCountdownInput(schemaMap, String.valueOf(bean.getDpId()))) {
            colorFlags.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(subTitle)) {
                subTitle = TimeUtils.formatCountdownSeconds(activity, Integer.parseInt(subTitle));
            }
        } else if (SceneUtils.isCountdown1Input(schemaMap, String.valueOf(bean.getDpId()))) {
            otherColorFlags.put(String.valueOf(bean.getId()), true);
            if (!TextUtils.isEmpty(subTitle)) {
                subTitle = TimeUtils.formatCountdownSeconds(activity, Integer.parseInt(subTitle));
            }
        } else if (!TextUtils.isEmpty(subTitle) && bean.getType().equals("value")) {
            ValueSchemaBean valueSchemaBean = bean.getValueSceheamData();
            if (valueSchemaBean != null) {
                // The scale gives the number of decimal places. For example, scale 2 and raw
                // "1234" give 10^2 = 100 and the format "%.2f", so the result is "12.34" followed
                // by the unit. String.format uses the default locale, so the decimal separator may
                // be a comma.
                if (valueSchemaBean.getScale() > 0) {
                    double value = Math.pow(10, (double) valueSchemaBean.getScale());
                    String formatStr = "%." + valueSchemaBean.getScale() + "f";
                    subTitle = String.format(formatStr, Integer.parseInt(subTitle) / value) + valueSchemaBean.getUnit();
                } else {
                    // With scale 0 or less, the raw text is kept and only the unit is appended, so
                    // raw "30" with unit "x" gives "30x".
                    subTitle = subTitle + valueSchemaBean.getUnit();
                }
            }
        }
        return subTitle;
    }

    /**
     * Returns the live list, not a copy. rebuildMenu keeps appending to it.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1201 rebuilds the menu. For message 1202, msg.obj must be a Result, whose error
        // code and text are passed to the network error handler. Any other message goes to the
        // superclass, whose return value is passed through. Handled cases return true.
        switch (msg.what) {
            case 1201:
                rebuildMenu();
                break;
            case 1202:
                Result result = (Result) msg.obj;
                NetworkErrorUtils.handleNetworkError(activity, result.getErrorCode(), result.getError());
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    /**
     * Builds one task per function that has an executor entry. Each task gets a copy of its dp
     * map, an executor name, and the merged extra properties and display texts stored for the same
     * function id. In task mode the parsed task object is edited and added for each entry, instead
     * of a new task being created.
     */
    protected List<SceneTask> buildTaskList() {
        List<SceneTask> tasks = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Object>> entry : executorPropertyMap.entrySet()) {
            // Every map that a dialog in this class stores is a HashMap, and the cast depends on
            // that.
            HashMap<String, Object> dps = (HashMap<String, Object>) entry.getValue();
            Map<String, Object> dpsMap = new HashMap<>();
            // The check is done on the original map before copying. A map with step, dpId and a
            // type of "high" or "low" is a step action.
            boolean isDpStepAction = isStepValue(dps);
            boolean isToggle = false;
            for (Map.Entry dpsEntry : dps.entrySet()) {
                dpsMap.put((String) dpsEntry.getKey(), dpsEntry.getValue());
                // A dp value equal to the string "toggle" marks the whole task as a toggle.
                if (dpsEntry.getValue().equals("toggle")) {
                    isToggle = true;
                }
            }

            SceneTask sceneTask;
            // The executor priority is dpStep, then toggle, then the group issue when isGroup is
            // set, then dpIssue.
            if (hasTaskData) {
                sceneTask = task;
                sceneTask.setExecutorProperty(dpsMap);
                if (isDpStepAction) {
                    sceneTask.setActionExecutor("dpStep");
                } else if (isToggle) {
                    sceneTask.setActionExecutor("toggle");
                } else if (isGroup) {
                    sceneTask.setActionExecutor("deviceGroupDpIssue");
                } else {
                    sceneTask.setActionExecutor("dpIssue");
                }
            } else {
                // The task is always created with devId. For groups, the entity id is replaced by
                // the group id below.
                sceneTask = TuyaHomeSdk.getSceneManagerInstance().createDpTask(devId, dpsMap);
                if (isDpStepAction) {
                    sceneTask.setActionExecutor("dpStep");
                } else if (isToggle) {
                    sceneTask.setActionExecutor("toggle");
                } else {
                    sceneTask.setActionExecutor("dpIssue");
                }
                // For groups the entity is set here, and only plain issues get "deviceGroupDpIssue";
                // step and toggle actions keep their executor.
                if (isGroup) {
                    sceneTask.setEntityId(String.valueOf(groupId));
                    GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                    // A group name is only set when one was passed. The icon is copied only when
                    // the cached group bean has a non-empty icon URL.
                    if (!TextUtils.isEmpty(groupName))
                        sceneTask.setEntityName(groupName);
                    if (groupBean != null && !TextUtils.isEmpty(groupBean.getIconUrl())) {
                        sceneTask.setDevIcon(groupBean.getIconUrl());
                    }
                    if (!isDpStepAction && !isToggle) {
                        sceneTask.setActionExecutor("deviceGroupDpIssue");
                    }
                }
            }
            // Stored extras are merged into any extra map the task already has. Keys present in
            // both take the stored value, and other existing keys are kept.
            if (extraPropertyMap.containsKey(entry.getKey())) {
                Map<String, Object> extraMap = sceneTask.getExtraProperty();
                if (extraMap == null) {
                    extraMap = new HashMap<>();
                }
                Map<String, Object> _extraProperty = extraPropertyMap.get(entry.getKey());
                if (_extraProperty != null && !_extraProperty.isEmpty()) {
                    for (Map.Entry<String, Object> setEntry : _extraProperty.entrySet()) {
                        extraMap.put(setEntry.getKey(), setEntry.getValue());
                    }
                }
                sceneTask.setExtraProperty(extraMap);
            }
            // The display texts replace the task's action display as a whole. There is no merge
            // here.
            if (actionDisplayMap.containsKey(entry.getKey())) {
                sceneTask.setActionDisplayNew(actionDisplayMap.get(entry.getKey()));
            }

            tasks.add(sceneTask);
        }
        return tasks;
    }

    /**
     * For example, {step:10, dpId:2, type:"low"} gives true, while the same map without "type"
     * gives false. In that case String.valueOf turns the missing value into "null", which matches
     * neither "high" nor "low".
     */
    private boolean isStepValue(Map<String, Object> dps) {
        Object stepValue = dps.get("step");
        Object dpIdValue = dps.get("dpId");
        String type = String.valueOf(dps.get("type"));
        return stepValue != null && dpIdValue != null && (TextUtils.equals(type, "high") || TextUtils.equals(type, "low"));
    }

    abstract public void saveTask();

    /**
     * Offers a regular edit plus turn-up and turn-down options when the function has step values.
     * It then opens the settings dialog or the step dialog for the choice. Nothing is shown unless
     * the first data point of the tagged function is a light-type wrapper.
     */
    public void showValueChooser(final MenuBean bean) {
        List<ActionBeanWrapper> actionBeans = actionListModel.getFunctionDataPoints(Integer.parseInt(bean.getTag()));
        if (actionBeans.isEmpty()) return;
        ActionBeanWrapper bean1 = actionBeans.get(0);
        if (!(bean1 instanceof FunctionListBeanWrapper)) {
            return;
        }
        final FunctionListBeanWrapper functionBean = (FunctionListBeanWrapper) bean1;
        List<String> menuList = new ArrayList<>();
        String normalAction = activity.getString(AppResources13.StringIds.ty_scene_regular) + functionBean.getName();
        menuList.add(normalAction);
        if (hasStepValue(functionBean.getStepHighDpProperty())) {
            String turnUpAction = activity.getString(AppResources13.StringIds.ty_scene_turn_up) + functionBean.getName();
            menuList.add(turnUpAction);
        }

        if (hasStepValue(functionBean.getStepLowDpProperty())) {
            String turnDownAction = activity.getString(AppResources13.StringIds.ty_scene_turn_down) + functionBean.getName();
            menuList.add(turnDownAction);
        }

        // The dialog receives the items as an array, and its callback reads the same array to
        // title the step dialog.
        final String[] items = new String[menuList.size()];
        menuList.toArray(items);
        Dialog dialog = FamilyDialogUtils.showSingleChooseDialog(activity, "", "", items, new FamilyDialogUtils.SingleChooseListener() {

            @Override
            public void onChoose(int item) {
                // Marked first, so the dismiss listener below does not close the page while the
                // next dialog is opened.
                chosen = true;
                Integer valueOrder;
                // Item 0 is regular, then up if offered, then down; index 1 is down when no up
                // option exists.
                switch (item) {
                    case 0:
                        handleMenuItem(bean);
                        break;
                    case 1:
                        if (hasStepValue(functionBean.getStepHighDpProperty())) {
                            // Preselects the step that the current subtitle shows. The index is -1
                            // when none matches.
                            valueOrder = findValueIndex(bean, functionBean.getStepHighDpProperty().getValue(), "high");
                            showStepDialog(items[item], functionBean.getStepHighDpProperty().getValue(), valueOrder, bean, "high");
                        } else {
                            valueOrder = findValueIndex(bean, functionBean.getStepLowDpProperty().getValue(), "low");
                            showStepDialog(items[item], functionBean.getStepLowDpProperty().getValue(), valueOrder, bean, "low");
                        }
                        break;
                    case 2:
                        valueOrder = findValueIndex(bean, functionBean.getStepLowDpProperty().getValue(), "low");
                        showStepDialog(items[item], functionBean.getStepLowDpProperty().getValue(), valueOrder, bean, "low");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancelClick() {
                // In task mode, backing out of the choice ends the edit and closes the page.
                if (hasTaskData) {
                    closePage();
                }
            }
        });

        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // In task mode, a dismiss without any pick closes the page. Once chosen is
                    // set, it stays set for this presenter.
                    if (hasTaskData && !chosen) {
                        closePage();
                    }
                }
            });
        }
    }

    /**
     * Returns the position in values of the step that the subtitle shows. For example, a subtitle
     * of the turn-up text plus "20%", values [10, 20, 30] and type "high" give the digits "20" and
     * the index 1. It returns -1 when the subtitle is empty, values is null or empty, type is
     * empty, or the direction text does not match.
     */
    private Integer findValueIndex(MenuBean bean, List<Integer> values, String type) {
        if (TextUtils.isEmpty(bean.getSubTitle()) || values == null || values.isEmpty() || TextUtils.isEmpty(type)) {
            return -1;
        }
        // 检查subTitle中是否包含对应的文字
        String targetText = activity.getString(
                TextUtils.equals(type, "high") ? AppResources13.StringIds.ty_scene_turn_up : AppResources13.StringIds.ty_scene_turn_down);
        if (!bean.getSubTitle().toString().contains(targetText)) {
            return -1;
        }
        // Every digit in the subtitle is joined into one string. A digit inside the localized
        // prefix would therefore be included in the number compared.
        String subTitleValue = bean.getSubTitle().toString().replaceAll("[^0-9]", "");
        for (int i = 0; i < values.size(); i++) {
            Integer value = values.get(i);

            if (TextUtils.equals(subTitleValue, String.valueOf(value))) {
                return i;
            }
        }
        return -1;

    }

    /**
     * Lists the step values as percent items and stores the confirmed one. It records the label as
     * the chosen key and subtitle, and stores both an executor entry and display texts. In task
     * mode it saves at once. The dismiss listener closes the page in task mode without checking
     * whether a value was confirmed.
     */
    private void showStepDialog(final String title, List<Integer> values, int stepDialogChooseValue, final MenuBean bean, final String type) {
        List<ActionBeanWrapper> actionBeans = actionListModel.getFunctionDataPoints(Integer.parseInt(bean.getTag()));
        if (actionBeans.isEmpty()) return;
        ActionBeanWrapper bean1 = actionBeans.get(0);
        if (!(bean1 instanceof FunctionListBeanWrapper)) {
            return;
        }

        final FunctionListBeanWrapper functionBean = (FunctionListBeanWrapper) bean1;
        final ActionBeanWrapper actionBean = bean1;

        final String[] items = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            items[i] = String.valueOf(values.get(i)) + '%';
        }
        Dialog dialog = FamilyDialogUtils.showSingleChooseDialog(activity, "", title, items, stepDialogChooseValue, activity.getString(AppResources13.StringIds.ty_smart_scene_save), activity.getString(AppResources13.StringIds.ty_cancel), true, true, new FamilyDialogUtils.SingleChooseConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object item) {
                int selectedItem = (int) item;
                // The bounds check skips storing anything for an index outside the list, such as
                // -1 when nothing was preselected. The callback still returns true.
                if (selectedItem >= 0 && selectedItem < values.size()) {
                    int value = values.get(selectedItem);
                    String choosed = formatStepLabel(type, value);
                    // The chosen key becomes the label text and not the number. A later
                    // rebuildMenu shows it as the subtitle through buildSubtitle's raw path.
                    actionBean.setChooseKey(choosed);
                    for (MenuBean menuBean : menuBeans) {
                        String tag = menuBean.getTag();
                        if (Long.parseLong(tag) == actionBean.getId()) {
                            menuBean.setSubTitle(new SpannableString(choosed));
                        }
                    }
                    view.showFuncList(menuBeans);
                    // The maps are written before saveTask, which relies on them through
                    // buildTaskList.
                    saveStepChoice(functionBean, value, type);
                    saveStepDisplay(functionBean, value, type);
                    if (hasTaskData) {
                        saveTask();
                    }
                }
                return true;
            }

            @Override
            public boolean onCancel(Object item) {
                // Cancel closes the page only in task mode. In creation mode the menu stays open
                // for further picks.
                if (hasTaskData) {
                    closePage();
                }
                return true;
            }

            @Override
            public void onChoose(Object item) {

            }
        });

        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (hasTaskData) {
                        closePage();
                    }
                }
            });
        }
    }

    /**
     * Stores {dpId, min, max, step, type} from the schema and the chosen step. For example, dp 2
     * with min 0, max 1000, step 10 and "high" passes isStepValue, so buildTaskList sets dpStep.
     * The value schema must be non-null. The entry replaces any regular value stored earlier for
     * this function.
     */
    private void saveStepChoice(FunctionListBeanWrapper functionBean, int value, String type) {
        ValueSchemaBean valueSchemaBean = functionBean.getValueSceheamData();
        Map<String, Object> property = new HashMap<>();
        property.put("dpId", functionBean.getDpId());
        property.put("min", valueSchemaBean.getMin());
        property.put("max", valueSchemaBean.getMax());
        property.put("step", value);
        property.put("type", type);
        executorPropertyMap.put(functionBean.getId(), property);
    }

    /**
     * Display texts are keyed by dp id string and hold the function name and the step label, such
     * as name and turn-down text plus "20%".
     */
    private void saveStepDisplay(FunctionListBeanWrapper functionBean, int value, String type) {
        Map<String, List<String>> displayValue = new HashMap<>();
        List<String> values = new ArrayList<>();
        values.add(functionBean.getName());
        values.add(formatStepLabel(type, value));
        displayValue.put(String.valueOf(functionBean.getDpId()), values);
        actionDisplayMap.put(functionBean.getId(), displayValue);
    }

    /**
     * Any type other than "high" gets the turn-down prefix. For example, ("low", 20) gives the
     * turn-down text followed by "20%". type must be non-null.
     */
    private String formatStepLabel(String type, int value) {
        String prefix = activity.getString(type.equals("high") ? AppResources13.StringIds.ty_scene_turn_up : AppResources13.StringIds.ty_scene_turn_down);
        return prefix + value + '%';
    }

    /**
     * True only for a non-null property with a non-empty value list.
     */
    private boolean hasStepValue(FunctionDataPoint.StepDpPropertyBean property) {
        return property != null && property.getValue() != null && !property.getValue().isEmpty();
    }

    /**
     * True when the task's executor is "dpStep". A null task gives false.
     */
    private boolean isDpStepTask(SceneTask task) {
        if (task == null) {
            return false;
        }
        return TextUtils.equals(task.getActionExecutor(), "dpStep");
    }

    /**
     * Step options are offered only for functions whose type is not 1, that have high or low step
     * values, and that are in one of three contexts. The contexts are: source type
     * "createSceneAllDevices"; a bounded panel of type 1; or no bounded panel and no source type.
     * For example, source "createScene" without a bounded panel gives false. buildOperateBeans
     * also hides step keys for that source.
     */
    public boolean isStepSelectable(final MenuBean bean) {
        List<ActionBeanWrapper> actionBeans = actionListModel.getFunctionDataPoints(Integer.parseInt(bean.getTag()));
        if (actionBeans.isEmpty()) return false;

        ActionBeanWrapper bean1 = actionBeans.get(0);
        if (!(bean1 instanceof FunctionListBeanWrapper)) {
            return false;
        }

        final FunctionListBeanWrapper functionBean = (FunctionListBeanWrapper) bean1;
        boolean excuteByIot = functionBean.getFunctionType() == 1;
        boolean createSceneScene = TextUtils.equals(createSceneSourceType, "createSceneAllDevices");
        boolean isBoundedPanel = boundedPanel && panelType == 1;
        boolean isNotBoundedPanel = !boundedPanel && TextUtils.isEmpty(createSceneSourceType);
        boolean hasStepValue = hasStepValue(functionBean.getStepHighDpProperty()) || hasStepValue(functionBean.getStepLowDpProperty());
        return !excuteByIot && (createSceneScene || isBoundedPanel || isNotBoundedPanel)
                && hasStepValue;
    }

    /**
     * Looks up the data points of the tagged function. Type 0 opens the settings dialog with the
     * flags buildSubtitle recorded. Type 1 opens one light dialog for all its light-type points.
     * Any other function type does nothing.
     */
    public void handleMenuItem(final MenuBean bean) {
        List<ActionBeanWrapper> actionBeans = actionListModel.getFunctionDataPoints(Integer.parseInt(bean.getTag()));
        if (actionBeans.isEmpty()) return;
        ActionBeanWrapper bean1 = actionBeans.get(0);
        if (!(bean1 instanceof FunctionListBeanWrapper)) {
            return;
        }

        final FunctionListBeanWrapper functionBean = (FunctionListBeanWrapper) bean1;
        if (functionBean.getFunctionType() == 0) {
            // A missing map entry means the flag was never set for this function, and is read as
            // false.
            boolean linearFlag = linearFlags.get(bean.getTag()) == null ? false : linearFlags.get(bean.getTag());
            boolean rangeFlag = rangeFlags.get(bean.getTag()) == null ? false : rangeFlags.get(bean.getTag());
            boolean countdownFlag = colorFlags.get(bean.getTag()) == null ? false : colorFlags.get(bean.getTag());
            boolean countdown1Flag = otherColorFlags.get(bean.getTag()) == null ? false : otherColorFlags.get(bean.getTag());
            showSettingDialog(functionBean, linearFlag, rangeFlag, countdownFlag, countdown1Flag);
        } else if (functionBean.getFunctionType() == 1) {
            List<FunctionListBeanWrapper> beans = new ArrayList<>();
            for (ActionBeanWrapper bean2 : actionBeans) {
                if (bean2 instanceof FunctionListBeanWrapper) {
                    beans.add((FunctionListBeanWrapper) bean2);
                }
            }
            showLightDialog(beans);
        }
    }

    /**
     * Builds a single-page content dialog. Value types get a countdown, an hour-minute countdown
     * or a seek bar. All other types get a single-choice list. Confirm stores the executor, extra
     * and display maps for the function; cancel or dismiss close the page in task mode.
     */
    private void showSettingDialog(final FunctionListBeanWrapper bean, final boolean linearFlag, boolean isRange, boolean isCountdown, boolean isCountdown1) {


        ContentViewPagerBean contentViewPagerBean = new ContentViewPagerBean();
        contentViewPagerBean.setTitle(bean.getName());
        contentViewPagerBean.setShowFooter(true);
        if (bean.getType() != null && bean.getType().equals("value")) {
            if (isCountdown) {
                contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_COUNT_DOWN);
                ContentTypeCountDownBean contentTypeCountDownBean = new ContentTypeCountDownBean();
                ValueSchemaBean valueSchemaBean = bean.getValueSceheamData();
                contentTypeCountDownBean.setMaxTime(valueSchemaBean.getMax());
                contentTypeCountDownBean.setMinTime(valueSchemaBean.getMin());
                // Without a chosen key, the countdown starts at the schema minimum. Otherwise the
                // key's text must parse as an integer.
                contentTypeCountDownBean.setTime(bean.getChooseKey() == null ? valueSchemaBean.getMin() : Integer.parseInt("" + bean.getChooseKey()));
                contentTypeCountDownBean.setNeedStartCounting(false);
                contentViewPagerBean.setContentTypeViewBean(contentTypeCountDownBean);
            } else if (isCountdown1) {
                //countdown_1
                contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_COUNT_DOWN_HM);
                ContentTypeCountDownBean contentTypeCountDownBean = new ContentTypeCountDownBean();
                ValueSchemaBean valueSchemaBean = bean.getValueSceheamData();
                contentTypeCountDownBean.setMaxTime(valueSchemaBean.getMax());
                contentTypeCountDownBean.setMinTime(valueSchemaBean.getMin());
                contentTypeCountDownBean.setTime(bean.getChooseKey() == null ? valueSchemaBean.getMin() : Integer.parseInt("" + bean.getChooseKey()));
                contentTypeCountDownBean.setNeedStartCounting(false);
                contentViewPagerBean.setContentTypeViewBean(contentTypeCountDownBean);
            } else {
                contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_SEEKBAR);
                ContentTypeSeekBarBean contentTypeSeekBarBean = new ContentTypeSeekBarBean();
                ValueSchemaBean valueSchemaBean = bean.getValueSceheamData();
                contentTypeSeekBarBean.setStep(valueSchemaBean.getStep());
                contentTypeSeekBarBean.setScale(valueSchemaBean.getScale());
                // String.valueOf turns a null key into "null", which is not numeric, so the seek
                // bar then starts at the schema minimum.
                contentTypeSeekBarBean.setCurrent(NumericUtils.isNumeric(String.valueOf(bean.getChooseKey())) ? Integer.parseInt("" + bean.getChooseKey()) : valueSchemaBean.getMin());

                // A temperature schema in the other unit gets seek bar type 0 with both units, so
                // the dialog works in raw schema units and shows the target unit.
                if ((TextUtils.equals(valueSchemaBean.getUnit(), TempUnitUtils.UNIT_CELSIUS)
                        || TextUtils.equals(valueSchemaBean.getUnit(), TempUnitUtils.UNIT_FAHRENHEIT)) && !TextUtils.equals(valueSchemaBean.getUnit(), TempUnitUtils.getCurrentTempUnit())) {
                    contentTypeSeekBarBean.setMax(valueSchemaBean.getMax());
                    contentTypeSeekBarBean.setMin(valueSchemaBean.getMin());
                    contentTypeSeekBarBean.setType(0);
                    contentTypeSeekBarBean.setUnit(valueSchemaBean.getUnit());
                    contentTypeSeekBarBean.setTargetUnit(TempUnitUtils.getCurrentTempUnit());
                } else {
                    contentTypeSeekBarBean.setMax(valueSchemaBean.getMax());
                    contentTypeSeekBarBean.setMin(valueSchemaBean.getMin());
                    // For other schemas the seek bar type is 2 for a percent schema and 3 for a
                    // one-based percent schema. Otherwise it is type 0 with the schema unit.
                    if (linearFlag) {
                        contentTypeSeekBarBean.setType(2);
                    } else if (isRange) {
                        contentTypeSeekBarBean.setType(3);
                    } else {
                        contentTypeSeekBarBean.setType(0);
                        contentTypeSeekBarBean.setUnit(valueSchemaBean.getUnit());
                    }
                }
                contentViewPagerBean.setContentTypeViewBean(contentTypeSeekBarBean);
            }
        } else {
            contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_SINGLECHOOSE);
            ContentTypeSingleChooseBean contentTypeSingleChooseBean = new ContentTypeSingleChooseBean();
            // Rebuilt for this dialog, because its confirm maps the chosen index back through this
            // field.
            operateBeans = buildOperateBeans(bean);
            // It stays -1 when no option matches the current chosen key.
            int choose = -1;
            String[] items = new String[operateBeans.size()];
            for (int i = 0; i < operateBeans.size(); i++) {
                OperateBean operateBean = operateBeans.get(i);
                items[i] = operateBean.getTitle();
                if (operateBean.isChoose()) choose = i;
            }
            contentTypeSingleChooseBean.setChooseItem(choose);
            contentTypeSingleChooseBean.setItems(items);
            contentViewPagerBean.setContentTypeViewBean(contentTypeSingleChooseBean);
        }

        List<ContentViewPagerBean> contentViewPagerBeans = new ArrayList<>();
        contentViewPagerBeans.add(contentViewPagerBean);

        Dialog dialog = ContentDialogUtils.showContentDialog(activity, contentViewPagerBeans, new FamilyDialogUtils.SingleChooseConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object value) {
                try {
                    Object trueValue = value;
                    // For value types the dialog returns the value itself. For other types it
                    // returns an index into operateBeans, which is replaced by that option's key.
                    if (bean.getType() == null || !bean.getType().equals("value")) {
                        OperateBean operate = operateBeans.get((Integer) value);
                        trueValue = operate.getKey();
                    }
                    String formatValue = "";
                    boolean toFormat = false;
                    // Whenever the schema unit is Celsius or Fahrenheit, even when it equals the
                    // current unit, the value is converted for display, and the extras record the
                    // original unit and scale.
                    if (bean.getValueSceheamData() != null && (TextUtils.equals(bean.getValueSceheamData().getUnit(), TempUnitUtils.UNIT_CELSIUS) || TextUtils.equals(bean.getValueSceheamData().getUnit(), TempUnitUtils.UNIT_FAHRENHEIT))) {
                        toFormat = true;
                        formatValue = TemperatureUtils.convertTemperature(bean.getValueSceheamData().getUnit(), TempUnitUtils.getCurrentTempUnit(), String.valueOf(trueValue), bean.getValueSceheamData().getScale());
                    }
                    bean.setChooseKey(trueValue);
                    for (MenuBean menuBean : menuBeans) {
                        String tag = menuBean.getTag();
                        if (Long.parseLong(tag) == bean.getId()) {
                            if (toFormat) {
                                menuBean.setSubTitle(new SpannableString(withUnitSuffix(bean, formatValue)));
                            } else {
                                // Without temperature formatting, the subtitle is rebuilt from the
                                // new chosen key. buildSubtitle also sets its flag maps again.
                                menuBean.setSubTitle(new SpannableString(buildSubtitle(bean)));
                            }

                        }
                    }
                    view.showFuncList(menuBeans);

                    Map<String, Object> extraMap = new HashMap<>();
                    Map executorMap = new HashMap();
                    Map<String, List<String>> actionMap = new HashMap<>();
                    // The extras are produced from the dialog flags, and the temperature keys are
                    // added on top.
                    extraMap = OperatorGenerateDataManager.generateDeviceInputTypeExtraProperty(bean, linearFlag, isRange, isCountdown, isCountdown1, extraMap);
                    if (toFormat) {
                        extraMap.put("originTempUnit", TextUtils.equals(bean.getValueSceheamData().getUnit(), TempUnitUtils.UNIT_CELSIUS) ? TempUnitUtils.TEMP_UNIT_CELSIUS : TempUnitUtils.TEMP_UNIT_FAHRENHEIT);
                        extraMap.put("dpScale", bean.getValueSceheamData().getScale());
                    }
                    executorMap = OperatorGenerateDataManager.deviceMap(bean, trueValue);
                    actionMap = OperatorGenerateDataManager.deviceActionMap(activity, bean, linearFlag, isRange, isCountdown, isCountdown1, toFormat, formatValue);
                    // All three maps are replaced for this function id, so buildTaskList sees only
                    // the latest confirm.
                    extraPropertyMap.put(bean.getId(), extraMap);
                    executorPropertyMap.put(bean.getId(), executorMap);
                    actionDisplayMap.put(bean.getId(), actionMap);
                    if (hasTaskData)
                        saveTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object item) {
                if (hasTaskData) {
                    closePage();
                }
                return true;
            }

            @Override
            public void onChoose(Object item) {

            }
        });

        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (hasTaskData) {
                        closePage();
                    }
                }
            });
        }
    }

    /**
     * Pairs each range title with its key. Step-action keys are left out for the "createScene"
     * source and for bounded panels whose type is not 1. Because of this skipping, positions here
     * can differ from positions in the range lists, which is why confirm maps through this list.
     * An option is marked chosen when its key's text equals the chosen key's text.
     */
    private List<OperateBean> buildOperateBeans(final FunctionListBeanWrapper bean) {
        List<String> items = bean.getRangeValues();
        List<Object> keys = bean.getRangeKeys();
        List<OperateBean> operateBeanList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            OperateBean operateBean = new OperateBean();
            Object value = keys.get(i);
            boolean isCreateScene = TextUtils.equals(createSceneSourceType, "createScene");
            boolean isBoundedPanel = boundedPanel && panelType != 1;
            if (SceneUtils.isStepAction(String.valueOf(value)) && (isCreateScene || isBoundedPanel)) {
                continue;
            } else {
                operateBean.setTitle(items.get(i));
                operateBean.setKey(value);

                if (String.valueOf(bean.getChooseKey()).equals(String.valueOf(value))) {
                    operateBean.setChoose(true);
                } else {
                    operateBean.setChoose(false);
                }
                operateBeanList.add(operateBean);
            }
        }
        return operateBeanList;
    }

    /**
     * Merges all editable light points of one function into a single light page. Color points set
     * hue values and the color bounds, bright sets index 0 of the current value and the bounds,
     * and light_temp sets index 1. The content type depends on point order: bright keeps any type
     * already set, while light_temp always overrides. beans must be non-empty.
     */
    private void showLightDialog(final List<FunctionListBeanWrapper> beans) {
        ContentViewPagerBean contentViewPagerBean = new ContentViewPagerBean();
        contentViewPagerBean.setTitle(beans.get(0).getName());
        contentViewPagerBean.setShowFooter(true);
        float[] colorCurrent = new float[3];
        int[] colorMax = new int[2];
        int[] colorMin = new int[2];
        // brightness range, carried across items and reused by the color1 bounds
        int brightMax = 255;
        int brightMin = 27;
        for (FunctionListBeanWrapper bean : beans) {
            // Non-editable points do not shape the dialog. In confirm they are written with their
            // default value.
            if (!bean.getEditable()) {
                continue;
            }
            Object chooseKey = bean.getChooseKey();
            String valueType = bean.getValueType();

            if (valueType.equals("color2")) {
                contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_LIGHT_COLOR_NEW);
                if (chooseKey == null) {
                    colorCurrent = ColorUtils3.hsvFromNewHex("000003e803e8");
                } else {
                    colorCurrent = ColorUtils3.hsvFromNewHex((String) chooseKey);
                }
                colorMax[0] = 1000;
                colorMax[1] = 1000;
                colorMin[0] = 0;
                colorMin[1] = 10;
            } else if (valueType.equals("color1")) {
                contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_LIGHT_COLOR_OLD);
                if (chooseKey == null) {
                    colorCurrent = ColorUtils3.hsvFromOldHex("ff00000000ffff");
                } else {
                    colorCurrent = ColorUtils3.hsvFromOldHex((String) chooseKey);
                }
                colorMax[0] = 255;
                colorMax[1] = brightMax;
                colorMin[0] = 0;
                colorMin[1] = brightMin;
            } else {
                int max = 0;
                int min = 0;
                if (bean.getValueSceheamData() != null) {
                    max = bean.getValueSceheamData().getMax();
                    min = bean.getValueSceheamData().getMin();
                }
                if (valueType.equals("bright")) {
                    if (max != 0) brightMax = max;
                    // The brightness minimum is 1 percent of the schema range, as computed by
                    // PercentUtils.
                    brightMin = PercentUtils.percentToValue(1, min, max);
                    if (contentViewPagerBean.getContentType() == null) {
                        contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_LIGHT_WHITE_B);
                    }
                    if (chooseKey == null) {
                        colorCurrent[0] = brightMax;
                    } else {
                        colorCurrent[0] = Float.valueOf("" + chooseKey);
                    }
                    colorMax[0] = brightMax;
                    colorMin[0] = brightMin;
                } else if (valueType.equals("light_temp")) {
                    contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_LIGHT_WHITE_BAT);
                    if (chooseKey == null) {
                        colorCurrent[1] = min;
                    } else {
                        colorCurrent[1] = Float.valueOf("" + chooseKey);
                    }
                    colorMax[1] = max;
                    colorMin[1] = min;
                }
            }
        }
        ContentTypeLightBean contentTypeLightBean = new ContentTypeLightBean();
        contentTypeLightBean.setColorCurrent(colorCurrent);
        contentTypeLightBean.setColorMax(colorMax);
        contentTypeLightBean.setColorMin(colorMin);
        contentViewPagerBean.setContentTypeViewBean(contentTypeLightBean);
        // When no point set a content type, the white brightness page is used.
        if (contentViewPagerBean.getContentType() == null) {
            contentViewPagerBean.setContentType(ContentTypeEnum.TYPE_LIGHT_WHITE_B);
        }
        List<ContentViewPagerBean> contentViewPagerBeans = new ArrayList<>();
        contentViewPagerBeans.add(contentViewPagerBean);

        Dialog dialog = ContentDialogUtils.showContentDialog(activity, contentViewPagerBeans, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object item) {
                // The dialog returns a ContentTypeLightBackBean. Its point HSV gives the "RGB:"
                // subtitle and the rgba extra, while color, brightness and temperature values are
                // taken per point.
                ContentTypeLightBackBean thisColorBean = (ContentTypeLightBackBean) item;
                // 更新列表
                MenuBean color = null;
                // Only the menu item of the first point is updated. Every point of the function
                // shares one menu entry.
                for (MenuBean bean1 : menuBeans) {
                    if (TextUtils.equals(bean1.getTag() + "", beans.get(0).getId() + "")) {
                        color = bean1;
                    }
                }
                if (color != null) {
                    color.setSubTitle(new SpannableString("RGB:" + ColorUtils3.hexFromHsv(thisColorBean.getPointHSV())));
                }
                view.showFuncList(menuBeans);

                Map<String, Object> extraMap = new HashMap<>();
                Map executorValues = new HashMap();
                extraMap.put("rgba", ColorUtils3.hexFromHsv(thisColorBean.getPointHSV()));
                // Each point gets an extra property with the rgba and, for color or bright points,
                // a function code. When several points set a code, the last one decides the code
                // in the shared extraMap. A point's chosen key becomes the value written for its
                // dp, and stays null for editable points of any other type.
                for (FunctionListBeanWrapper bean1 : beans) {
                    ExtraPropertyBean _extraProperty = new ExtraPropertyBean();
                    _extraProperty.setRgba(ColorUtils3.hexFromHsv(thisColorBean.getPointHSV()));
                    if (bean1.getValueType().equals("color1")) {
                        executorValues.put(String.valueOf(bean1.getDpId()), ColorUtils3.hexFromHsv(thisColorBean.getPointHSV(), thisColorBean.getValueHSV()));
                        extraMap.put("functionCode", "color_light");
                        _extraProperty.setFunctionCode("color_light");
                    } else if (bean1.getValueType().equals("color2")) {
                        executorValues.put(String.valueOf(bean1.getDpId()), ColorUtils3.hexFromHsv(thisColorBean.getValueHSV()));
                        extraMap.put("functionCode", "color_light");
                        _extraProperty.setFunctionCode("color_light");
                    } else if (bean1.getValueType().equals("bright")) {
                        executorValues.put(String.valueOf(bean1.getDpId()), thisColorBean.getBrightness());
                        extraMap.put("functionCode", "white_light");
                        _extraProperty.setFunctionCode("white_light");
                    } else if (bean1.getValueType().equals("light_temp")) {
                        executorValues.put(String.valueOf(bean1.getDpId()), thisColorBean.getTemp());
                    } else if (!bean1.getEditable()) {
                        executorValues.put(String.valueOf(bean1.getDpId()), bean1.getDefaultValue());
                    }
                    bean1.setExtraProperty(_extraProperty);
                    bean1.setChooseKey(executorValues.get(String.valueOf(bean1.getDpId())));
                }
                // Both maps are keyed by the first point's id, so buildTaskList makes one task
                // holding every dp. No display texts are stored for lights.
                extraPropertyMap.put(beans.get(0).getId(), extraMap);
                executorPropertyMap.put(beans.get(0).getId(), executorValues);
                if (hasTaskData)
                    saveTask();
                return true;
            }

            @Override
            public boolean onCancel(Object item) {
                if (hasTaskData) {
                    closePage();
                }
                return true;
            }
        });

        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (hasTaskData) {
                        closePage();
                    }
                }
            });
        }
    }

    /**
     * True when the page was opened with task data.
     */
    public boolean isTaskMode() {
        return hasTaskData;
    }

    /**
     * Resets the editor helper before the view finishes the activity.
     */
    public void closePage() {
        SceneEditorHelper.reset();
        view.finishActivity();
    }

    /**
     * Finishes the activity directly, without the helper reset that closePage does.
     */
    @Override
    public void onEvent(ActivityCloseEvent event) {
        activity.finish();
    }

    @Override
    public void onEvent(FunctionValueChangedEvent event) {
        // The menu is rebuilt only for functions the model knows. saveTask runs for every event,
        // in either mode.
        if (actionListModel.hasFunction(event.getId())) {
            rebuildMenu();
        }
        saveTask();
    }

    /**
     * Unregisters from the event bus, matching the registration in the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }
}
