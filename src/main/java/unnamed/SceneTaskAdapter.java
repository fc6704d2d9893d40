/*
 * A RecyclerView adapter that lists scene tasks and each device's outcome. Each row shows the
 * room, the device name, action labels, a tick or cross icon and a status text. updateTasks
 * replaces all the state: normal tasks come first and failed tasks after them. Failed tasks are
 * marked in taskStatus, and their error codes are looked up by entity id when a row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.IconView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneTaskAdapter extends RecyclerView.Adapter {

    private List<SceneTask> tasks;
    /**
     * Holds the failed tasks passed to updateTasks; they seed taskStatus.
     */
    private List<SceneTask> selectedTasks;

    private LayoutInflater inflater;
    private Map<String, Integer> errorCodes;
    /**
     * Only failed tasks get an entry, set to true; a task with no entry is shown as a success.
     */
    private Map<SceneTask, Boolean> taskStatus;

    public SceneTaskAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        tasks = new ArrayList<>();
        selectedTasks = new ArrayList<>();
        taskStatus = new HashMap<>();
        errorCodes = new HashMap<>();
    }

    /**
     * Clears all four collections and fills them again. With tasks [A, B] and errorTasks [C], the
     * rows are A, B, C and only C is marked failed.
     */
    public void updateTasks(List<SceneTask> tasks, List<SceneTask> errorTasks, Map<String, Integer> errorCodes) {
        this.tasks.clear();
        this.selectedTasks.clear();
        this.taskStatus.clear();
        this.errorCodes.clear();

        this.tasks.addAll(tasks);
        this.tasks.addAll(errorTasks);
        this.selectedTasks.addAll(errorTasks);
        this.errorCodes.putAll(errorCodes);

        for (SceneTask item : selectedTasks) {
            this.taskStatus.put(item, true);
        }
        // The whole list is redrawn, because rows may have been removed as well as added.
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TaskViewHolder.
        bindHolder((TaskViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public TaskViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // There is a single row layout; viewType is ignored.
        View view = inflater.inflate(R.layout.scene_recycle_item_zigbee_validated, parent, false);
        return new TaskViewHolder(view);
    }

    public void bindHolder(TaskViewHolder holder, int position) {
        SceneTask entity = tasks.get(position);
        holder.bind(entity);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {
        IconView icon;
        TextView nameText;
        ProgressBar progressBar;
        TextView statusText;

        public TaskViewHolder(View itemView) {
            super(itemView);
            icon = (IconView) itemView.findViewById(R.id.iv_dev_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_dev_name);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_scene_execute);
            statusText = (TextView) itemView.findViewById(R.id.tv_scene_status);
        }

        public void bind(SceneTask entity) {
            StringBuilder nameBuilder = new StringBuilder();

            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(entity.getEntityId());
            List<DeviceBean> deviceBeans = new ArrayList<>();
            // An unknown device leaves the list empty, so the room query below gets an empty list.
            if (device != null) {
                deviceBeans.add(device);
            }
            List<RoomBean> roomBeans = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).queryRoomInfoByDevice(deviceBeans);
            // Only the first room found is used, as a prefix followed by a space.
            if (roomBeans != null && !roomBeans.isEmpty()) {
                nameBuilder.append(roomBeans.get(0).getName());
                nameBuilder.append(" ");
            }

            Map<String, List<String>> actionDisplayMap = entity.getActionDisplayNew();

            nameBuilder.append(entity.getEntityName());
            nameBuilder.append(" ");

            if (actionDisplayMap != null && !actionDisplayMap.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : actionDisplayMap.entrySet()) {
                    List<String> strings = entry.getValue();
                    // Only entries with at least two strings add text, as "first:second"; several
                    // entries are joined with no separator between them.
                    if (!strings.isEmpty() && strings.size() > 1) {
                        nameBuilder.append(strings.get(0));
                        nameBuilder.append(":");
                        nameBuilder.append(strings.get(1));
                    }
                }
            }

            nameText.setText(nameBuilder.toString());

            // A task with no status entry counts as a success.
            Boolean errFlag = taskStatus.get(entity);
            if (errFlag == null) {
                errFlag = false;
            }

            // The progress bar is always hidden when a row is bound; the result icon takes its
            // place.
            progressBar.setVisibility(View.GONE);
            if (errFlag) {
                icon.setIcon(IconView.IconType.CLOSE, ThemeColors.palette.getDanger().getColor());
            } else {
                icon.setIcon(IconView.IconType.TICK, ThemeColors.palette.getSuccess());
            }
            statusText.setVisibility(View.VISIBLE);
            if (errFlag) {
                // Error codes are looked up by entity id; an unknown or missing code shows the
                // generic error text.
                statusText.setText(R.string.scene_device_other_error);
                Integer errorCode = errorCodes.get(entity.getEntityId());
                if (errorCode != null) {
                    // Codes 1 to 6 map to specific messages; code 5 and any code not listed keep
                    // the generic error text set above.
                    switch (errorCode) {
                        case 1:
                            statusText.setText(R.string.scene_device_over_number);
                            break;
                        case 2:
                            statusText.setText(R.string.scene_device_time_out);
                            break;
                        case 3:
                            statusText.setText(R.string.scene_device_over_area);
                            break;
                        case 4:
                            statusText.setText(R.string.scene_device_write_error);
                            break;
                        case 5:
                            statusText.setText(R.string.scene_device_other_error);
                            break;
                        case 6:
                            statusText.setText(R.string.scene_device_gw_time_out);
                            break;
                    }

                }
            } else {
                statusText.setText(R.string.scene_device_add_success);
            }
        }

    }
}
