/*
 * Shows the tasks of a scene run as a RecyclerView list, one row per SceneTaskWrapper, each with
 * an icon, a name, an action description and a status indicator. The owner fills the adapter
 * through setTasks and setSceneBeans, and RecyclerView reaches SceneTaskViewHolder.bindTask
 * through onCreateViewHolder/createItemViewHolder and onBindViewHolder/bindHolder. bindTask picks
 * a row style from the task's action executor: scene enable or disable, scene trigger, device
 * group, or any other value, which is shown as a device. Row status comes from the task's flags
 * and from device and group data read from the SDK data instance, and scene rows also post a
 * SceneStatusHolder on the SDK event bus every time they bind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.enums.ModeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.scene.base.bean.SceneTaskWrapper;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.rotateImg.RotateImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneTaskAdapter2 extends RecyclerView.Adapter<SceneTaskAdapter2.SceneTaskViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Created once in the constructor. setTasks only replaces its contents, so the object returned
     * by getTasks stays the same list.
     */
    private List<SceneTaskWrapper> tasks;
    /**
     * Keyed by task entity id and used only by the scene-rule rows to look up the displayed name.
     * Holds a copy that setSceneBeans fills.
     */
    private Map<String, SmartSceneBean> sceneBeans = new HashMap<>();
    /**
     * Entity id to boolean state, reposted by dispatchExecuteStates and emptied whenever setTasks
     * replaces the list.
     */
    private Map<String,Boolean> executeStates = new HashMap<>();
    /**
     * Used to resolve string resources while binding rows.
     */
    private Context context;

    public SceneTaskAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
        tasks = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies the elements into the existing list, and a null argument throws NullPointerException
     * from addAll. Nothing notifies the RecyclerView here, so the caller has to request a redraw
     * for the new tasks to appear.
     */
    public void setTasks(List<SceneTaskWrapper> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
        executeStates.clear();
    }

    /**
     * Returns the adapter's own list rather than a copy. Edits made through it show up on the next
     * bind, but the RecyclerView is not told about them.
     */
    public List<SceneTaskWrapper> getTasks(){
       return tasks;
    }

    /**
     * 重新发送已记录的场景执行状态
     */
    public void dispatchExecuteStates() {
        // Posts one SceneStatusHolder per recorded entry, in HashMap iteration order. An empty map
        // posts nothing.
        if (!executeStates.isEmpty()) {
            for (Map.Entry<String, Boolean> entity : executeStates.entrySet()) {
                TuyaSdk.getEventBus().post(new SceneStatusHolder(entity.getKey(),entity.getValue()));
            }
        }
    }

    /**
     * Drops the old entries and copies the new ones, so later changes to the caller's map don't
     * affect name lookups.
     */
    public void setSceneBeans(Map<String, SmartSceneBean> sceneBeans) {
        this.sceneBeans.clear();
        this.sceneBeans.putAll(sceneBeans);
    }

    @Override
    public SceneTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SceneTaskViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public SceneTaskViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the item view itself. The
        // parent still supplies the layout params.
        View view = inflater.inflate(AppResources13.layout.scene_recycle_item_matrix_excute, parent, false);
        return new SceneTaskViewHolder(view);
    }

    public void bindHolder(SceneTaskViewHolder holder, int position) {
        // The position must be below getItemCount, which is the size of the same tasks list.
        holder.bindTask(tasks.get(position));
    }

    @Override
    public int getItemCount() {
        return tasks != null ? tasks.size() : 0;
    }

    /**
     * A non-static inner class, so bindTask can read the adapter's context and sceneBeans
     * directly.
     */
    class SceneTaskViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView devIconView;
        TextView groupView;
        TextView nameView;
        TextView describeView;
        ProgressBar progressBar;
        TextView statusView;
        IconView statusIcon;
        RotateImage rotateImage;

        public SceneTaskViewHolder(View itemView) {
            super(itemView);

            // The item layout must contain every one of these ids. A missing id leaves the field
            // null, and the first bind that touches it fails.
            devIconView = (SimpleDraweeView) itemView.findViewById(AppResources13.id.iv_dev_icon);
            groupView = (TextView) itemView.findViewById(AppResources13.id.tv_dev_group);
            nameView = (TextView) itemView.findViewById(AppResources13.id.tv_dev_name);
            describeView = (TextView) itemView.findViewById(AppResources13.id.tv_task_describe);
            progressBar = (ProgressBar) itemView.findViewById(AppResources13.id.pb_scene_execute);
            statusView = (TextView) itemView.findViewById(AppResources13.id.tv_scene_status);
            statusIcon = (IconView) itemView.findViewById(AppResources13.id.iv_scene_status_icon);
            rotateImage = (RotateImage) itemView.findViewById(AppResources13.id.rotateImage);
        }

        /**
         * Branches on getActionExecutor. Holders are reused across positions, so each branch sets
         * the visibility of the status views it uses rather than relying on their previous state.
         */
        public void bindTask(SceneTaskWrapper task) {
            System.currentTimeMillis();
            String iconUrl = task.getDevIconUrl();
            // The task's own icon URL takes priority. The group branch falls back to group or
            // member icons only when this URL is empty.
            if (!TextUtils.isEmpty(iconUrl)) {
                devIconView.setImageURI(Uri.parse(iconUrl));
            } else {
                devIconView.setImageResource(AppResources13.drawable.scene_mist_icon_qt);
            }
            // Scene enable and disable rows hide the group label and progress bar, show the scene
            // name, describe the action and always end with a tick icon.
            if (TextUtils.equals(task.getActionExecutor(), "ruleEnable") || TextUtils.equals(task.getActionExecutor(), "ruleDisable")) {
                if (sceneBeans != null) {
                    SmartSceneBean sceneBean = sceneBeans.get(task.getEntityId());
                    if (sceneBean != null) {
                        nameView.setText(sceneBean.getName());
                    }
                    groupView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // For a delayed ruleDisable task the text is the scene_delay string, a space,
                    // then the ty_disable string. Without a delay it is only the second string.
                    describeView.setText((task.isDelay() ? context.getString(AppResources13.StringIds.scene_delay) + " " : "")
                            + context.getString(TextUtils.equals(task.getActionExecutor(), "ruleEnable")
                            ? AppResources13.StringIds.ty_touch : AppResources13.StringIds.ty_disable));
                    statusView.setText("");
                    statusView.setVisibility(View.INVISIBLE);
                    // While a delay is still running, the rotating image takes the status slot and
                    // the icon is hidden. Once the delay has finished the icon shows again.
                    if (task.isDelay() && !task.isDelayFinish()) {
                        rotateImage.startRotate();
                        rotateImage.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.INVISIBLE);
                    } else {
                        rotateImage.stopRotate();
                        rotateImage.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                    }
                    statusIcon.a(IconView.a.TICK, ThemeColorPalette.Colors.getTickColor());
                    // Posts the entity id with true for ruleEnable and false for ruleDisable. This
                    // happens on every bind, including rebinds while scrolling.
                    TuyaSdk.getEventBus().post(new SceneStatusHolder(task.getEntityId(), TextUtils.equals(task.getActionExecutor(), "ruleEnable")));
                }
            } else if (TextUtils.equals(task.getActionExecutor(), "ruleTrigger")) {
                // Trigger rows are laid out like the enable and disable rows but use the ty_exe
                // text.
                if (sceneBeans != null) {
                    SmartSceneBean sceneBean = sceneBeans.get(task.getEntityId());
                    if (sceneBean != null) {
                        nameView.setText(sceneBean.getName());
                    }
                    groupView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    describeView.setText((task.isDelay() ? context.getString(AppResources13.StringIds.scene_delay) + " " : "") + context.getString(AppResources13.StringIds.ty_exe));
                    statusView.setText("");
                    statusView.setVisibility(View.INVISIBLE);
                    if (task.isDelay() && !task.isDelayFinish()) {
                        rotateImage.startRotate();
                        rotateImage.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.INVISIBLE);
                    } else {
                        rotateImage.stopRotate();
                        rotateImage.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                    }
                    statusIcon.a(IconView.a.TICK, ThemeColorPalette.Colors.getTickColor());
                    TuyaSdk.getEventBus().post(new SceneStatusHolder(task.getEntityId(), TextUtils.equals(task.getActionExecutor(), "ruleEnable")));
                }
            } else if (TextUtils.equals(task.getActionExecutor(), "deviceGroupDpIssue")) {
                // Group rows show the group flag label and the entity name, and never show the
                // progress bar.
                groupView.setText(AppResources13.StringIds.group_item_flag);
                groupView.setVisibility(View.VISIBLE);
                nameView.setText(task.getEntityName());
                progressBar.setVisibility(View.GONE);
                // The entity id must parse as a decimal long here, or parseLong throws
                // NumberFormatException before the row is drawn.
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(task.getEntityId()));
                if (groupBean != null) {
                    // Fallback order when the task has no icon: the group's icon URL, then the
                    // first member device's icon URL, then the default drawable. If the group is
                    // not found, the icon set at the top of bindTask stays.
                    if (TextUtils.isEmpty(iconUrl)) {
                        if (!TextUtils.isEmpty(groupBean.getIconUrl())) {
                            devIconView.setImageURI(groupBean.getIconUrl());
                        } else if (groupBean.getDeviceBeans() != null && !groupBean.getDeviceBeans().isEmpty()
                                && !TextUtils.isEmpty(groupBean.getDeviceBeans().get(0).getIconUrl())) {
                            devIconView.setImageURI(groupBean.getDeviceBeans().get(0).getIconUrl());
                        } else {
                            devIconView.setImageResource(AppResources13.drawable.scene_mist_icon_qt);
                        }
                    }
                }
                StringBuilder actionBuilder = new StringBuilder();
                Map<String, List<String>> stringListMap = task.getActionDisplayNew();
                if (stringListMap != null && stringListMap.size() > 0) {
                    Map<String, Object> extraMap = task.getExtraProperty();
                    String tempValue = "";
                    // Converts only when the task records an originTempUnit that differs from the
                    // app's current unit. A missing dpScale is treated as 0.
                    if (extraMap != null && extraMap.get("originTempUnit") != null) {
                        String originTempUnit = (String) extraMap.get("originTempUnit");
                        if (!TextUtils.equals(originTempUnit, TempUnitUtils.getTempUnit())) {
                            Integer dpScale = (Integer) extraMap.get("dpScale");
                            if (dpScale == null) {
                                dpScale = 0;
                            }
                            Map<String, Object> executorMap = task.getExecutorProperty();
                            // Each Integer executor value is converted, and with several, the last
                            // one in iteration order wins. That single string, with the unit
                            // symbol appended, then replaces the second element of every display
                            // entry below.
                            for (Map.Entry<String, Object> entry : executorMap.entrySet()) {
                                if (entry.getValue() instanceof Integer) {
                                    int value = (Integer) entry.getValue();
                                    tempValue = TemperatureUtils.convertTemperature(originTempUnit, TempUnitUtils.getTempUnit(), String.valueOf(value), dpScale);
                                    tempValue += TempUnitUtils.getTempUnitSymbol();
                                }
                            }
                        }
                    }
                    // Each entry with at least two elements adds "first:second/", and shorter
                    // entries are skipped. For example, entries ["Power","On"] and ["Mode","Cold"]
                    // build "Power:On/Mode:Cold/", in the map's iteration order.
                    for (Map.Entry<String, List<String>> entry : stringListMap.entrySet()) {
                        List<String> value = entry.getValue();
                        if (value != null && value.size() > 1) {
                            if (!TextUtils.isEmpty(tempValue)) {
                                actionBuilder.append(value.get(0)).append(":").append(tempValue).append("/");
                            } else {
                                actionBuilder.append(value.get(0)).append(":").append(value.get(1)).append("/");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(actionBuilder)) {
                        // The substring removes the trailing slash, giving "Power:On/Mode:Cold",
                        // with the delay text and a space in front when the task is delayed.
                        describeView.setText((task.isDelay() ? context.getString(AppResources13.StringIds.scene_delay) + " " : "") + actionBuilder.substring(0, actionBuilder.length() - 1));
                    }
                } else {
                    // A null or empty display map clears the description left over from a recycled
                    // row.
                    describeView.setText("");
                }
                statusView.setText("");
                statusView.setVisibility(View.INVISIBLE);
                // Group rows never check whether the group is online. After any delay they always
                // show the tick.
                if (task.isDelay() && !task.isDelayFinish()) {
                    rotateImage.startRotate();
                    rotateImage.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.INVISIBLE);
                } else {
                    rotateImage.stopRotate();
                    rotateImage.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                }
                statusIcon.a(IconView.a.TICK, ThemeColorPalette.Colors.getTickColor());
            } else {
                // Any other executor is treated as a device action. The name comes from the task,
                // and the group label is hidden.
                nameView.setText(task.getEntityName());
                groupView.setVisibility(View.GONE);
                StringBuilder actionBuilder = new StringBuilder();
                Map<String, List<String>> stringListMap = task.getActionDisplayNew();
                if (stringListMap != null && stringListMap.size() > 0) {
                    Map<String, Object> extraMap = task.getExtraProperty();
                    String tempValue = "";
                    if (extraMap != null && extraMap.get("originTempUnit") != null) {
                        String originTempUnit = (String) extraMap.get("originTempUnit");
                        if (!TextUtils.equals(originTempUnit, TempUnitUtils.getTempUnit())) {
                            Integer dpScale = (Integer) extraMap.get("dpScale");
                            if (dpScale == null) {
                                dpScale = 0;
                            }
                            Map<String, Object> executorMap = task.getExecutorProperty();
                            for (Map.Entry<String, Object> entry : executorMap.entrySet()) {
                                if (entry.getValue() instanceof Integer) {
                                    int value = (Integer) entry.getValue();
                                    tempValue = TemperatureUtils.convertTemperature(originTempUnit, TempUnitUtils.getTempUnit(), String.valueOf(value), dpScale);
                                    tempValue += TempUnitUtils.getTempUnitSymbol();
                                }
                            }
                        }
                    }
                    // Like the group branch, except an entry whose second element is empty adds
                    // only its first element, e.g. ["Scene",""] gives "Scene/".
                    for (Map.Entry<String, List<String>> entry : stringListMap.entrySet()) {
                        List<String> value = entry.getValue();
                        if (value != null && value.size() > 1) {
                            if (TextUtils.isEmpty(value.get(1))) {
                                actionBuilder.append(value.get(0)).append("/");
                            } else {
                                if (!TextUtils.isEmpty(tempValue)) {
                                    actionBuilder.append(value.get(0)).append(":").append(tempValue).append("/");
                                } else {
                                    actionBuilder.append(value.get(0)).append(":").append(value.get(1)).append("/");
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(actionBuilder)) {
                        describeView.setText((task.isDelay() ? context.getString(AppResources13.StringIds.scene_delay) + " " : "") + actionBuilder.substring(0, actionBuilder.length() - 1));
                    }
                } else {
                    describeView.setText("");
                }
                // The device is looked up by the task's entity id. With no match, the row shows
                // the device-null message instead of a status.
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
                if (deviceBean != null) {
                    boolean isOnline = deviceBean.getIsOnline();

                    // BLE mesh devices count as online when checkBleMeshOnline succeeds, and
                    // otherwise use the local-online flag. The cloud online flag is replaced in
                    // both cases.
                    if (deviceBean.isBleMesh()) {
                        if (DeviceStatusUtils.checkBleMeshOnline(deviceBean)) {
                            isOnline = true;
                        } else {
                            isOnline = deviceBean.getIsLocalOnline();
                        }
                    }

                    // Offline devices get a mesh-specific or a generic offline message. While a
                    // delay is pending, the message and icon are hidden behind the rotating image.
                    if (!isOnline) {
                        progressBar.setVisibility(View.GONE);
                        if (deviceBean.isBleMesh()) {
                            statusView.setText(context.getString(AppResources13.StringIds.ty_mesh_ble_not_cnnct_gw));
                        } else {
                            statusView.setText(context.getString(AppResources13.StringIds.ty_smart_scene_device_offline));
                        }
                        if (task.isDelay() && !task.isDelayFinish()) {
                            rotateImage.startRotate();
                            rotateImage.setVisibility(View.VISIBLE);
                            statusView.setVisibility(View.INVISIBLE);
                            statusIcon.setVisibility(View.INVISIBLE);
                        } else {
                            rotateImage.stopRotate();
                            rotateImage.setVisibility(View.GONE);
                            statusView.setVisibility(View.VISIBLE);
                            statusIcon.setVisibility(View.VISIBLE);
                            // The warning icon appears only after any delay has finished.
                            statusIcon.a(IconView.a.WARN,
                                    ThemeColorPalette.Colors.getWarnColor());
                        }
                    } else {
                        // 检测是否有可写的dp点
                        boolean isContainWrDp = false;
                        // Sets isContainWrDp when any schema point's mode equals ModeEnum.WR's
                        // type. Only the first match is needed, so the loop breaks.
                        if (deviceBean.getProductBean() != null) {
                            Map<String, SchemaBean> schemaMap = deviceBean.getProductBean().getSchemaInfo().getSchemaMap();
                            if (schemaMap != null && !schemaMap.isEmpty()) {
                                for (Map.Entry<String, SchemaBean> entry : schemaMap.entrySet()) {
                                    SchemaBean schemaBean = entry.getValue();
                                    if (schemaBean.getMode().equals(ModeEnum.WR.getType())) {
                                        isContainWrDp = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // 检测任务中是否有dp值与设备当前的值一致
                        boolean isDpUnavailable = false;
                        // A match is any executor dp whose value equals the device's current value
                        // for the same key, using Object.equals. Boxed types must match too, so
                        // Integer 1 is not equal to Long 1.
                        for (Map.Entry<String, Object> entry : task.getExecutorProperty().entrySet()) {
                            Object execDp = entry.getValue();
                            Object deviceDp = deviceBean.getDps().get(entry.getKey());
                            if (deviceDp != null && execDp != null && execDp.equals(deviceDp)) {
                                isDpUnavailable = true;
                                break;
                            }
                        }

                        // If the product capability is 8192, or any WR point exists, or any dp
                        // already matches, the row shows success straight away, without looking at
                        // the task's result flags.
                        if ((deviceBean.getProductBean() != null && deviceBean.getProductBean().getCapability() == 8192)
                                || isContainWrDp || isDpUnavailable) {
                            // 直接显示为执行成功
                            progressBar.setVisibility(View.GONE);
                            statusView.setText("");
                            statusView.setVisibility(View.INVISIBLE);
                            if (task.isDelay() && !task.isDelayFinish()) {
                                rotateImage.startRotate();
                                rotateImage.setVisibility(View.VISIBLE);
                                statusIcon.setVisibility(View.INVISIBLE);
                            } else {
                                rotateImage.stopRotate();
                                rotateImage.setVisibility(View.GONE);
                                statusIcon.setVisibility(View.VISIBLE);
                            }
                            statusIcon.a(IconView.a.TICK, ThemeColorPalette.Colors.getTickColor());
                        } else {
                            // Otherwise the task flags are checked in this order: success gives a
                            // tick, a timeout gives the no-respond message with a warning icon,
                            // and anything else is still pending.
                            if (task.isExecuteSuccess()) {
                                progressBar.setVisibility(View.GONE);
                                statusView.setText("");
                                statusView.setVisibility(View.INVISIBLE);
                                if (task.isDelay() && !task.isDelayFinish()) {
                                    rotateImage.startRotate();
                                    rotateImage.setVisibility(View.VISIBLE);
                                    statusIcon.setVisibility(View.INVISIBLE);
                                } else {
                                    rotateImage.stopRotate();
                                    rotateImage.setVisibility(View.GONE);
                                    statusIcon.setVisibility(View.VISIBLE);
                                    statusIcon.a(IconView.a.TICK,
                                            ThemeColorPalette.Colors.getTickColor());
                                }
                            } else if (task.isTimeOut()) {
                                progressBar.setVisibility(View.GONE);
                                statusView.setText(context.getString(AppResources13.StringIds.ty_smart_scene_feedback_no_respond));
                                if (task.isDelay() && !task.isDelayFinish()) {
                                    rotateImage.startRotate();
                                    rotateImage.setVisibility(View.VISIBLE);
                                    statusView.setVisibility(View.INVISIBLE);
                                    statusIcon.setVisibility(View.INVISIBLE);
                                } else {
                                    rotateImage.stopRotate();
                                    rotateImage.setVisibility(View.GONE);
                                    statusView.setVisibility(View.VISIBLE);
                                    statusIcon.setVisibility(View.VISIBLE);
                                    statusIcon.a(IconView.a.WARN,
                                            ThemeColorPalette.Colors.getWarnColor());
                                }
                            } else {
                                // A pending row hides text and icon and shows the progress bar. If
                                // a delay is still running, the rotating image shows instead of
                                // the progress bar.
                                statusView.setVisibility(View.INVISIBLE);
                                statusIcon.setVisibility(View.INVISIBLE);
                                if (task.isDelay() && !task.isDelayFinish()) {
                                    rotateImage.startRotate();
                                    rotateImage.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                } else {
                                    rotateImage.stopRotate();
                                    rotateImage.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    // With no device found, the spinner and rotating image stop and hide and the
                    // device-null message shows. The status icon is left as it was.
                    progressBar.setVisibility(View.GONE);
                    rotateImage.stopRotate();
                    rotateImage.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(context.getString(AppResources13.StringIds.ty_smart_scene_device_null));
                }
            }
        }
    }
}
