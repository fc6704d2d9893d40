/*
 * Shows the edited scene's actions as text rows and reports a tapped row's task and index to one
 * listener. For each row it first asks SceneTaskManager whether the task's executor is a device.
 * Other tasks take their text from SceneUtils.buildSceneDescription; device tasks are spelled out
 * from a name and the task's display values. Both paths end in bind, so click handling is the same
 * for every row.
 */
package com.tuya.smart.scene.edit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.manager.SceneTaskManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SceneUtils;

/**
 * The actions of the scene being edited, one row each: a device's name (the task's, else the
 * device's) and the values it is set to;
 * another action (delay, notification, scene) as the scene's description tells it.
 */
public class SceneDeviceTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSceneTaskItemClickListener {
        void onItemClick(SceneTask sceneTask, int position);
    }

    private final Context context;
    /**
     * Never null: setData swaps null for an empty list. The caller's list is kept without copying,
     * and setData does not notify the RecyclerView.
     */
    private List<SceneTask> data = new ArrayList<>();
    private OnSceneTaskItemClickListener listener;

    public SceneDeviceTaskAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SceneTask> data) {
        this.data = data == null ? new ArrayList<SceneTask>() : data;
    }

    public SceneTask getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnSceneTaskItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SceneTask task = data.get(position);
        if (!SceneTaskManager.getInstance().taskIsDevice(task.getActionExecutor())) {
            // a delay, notification or scene action: the text the scene's description gives it
            bind(holder, SceneUtils.buildSceneDescription(context, null, task));
            return;
        }
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
        // Name precedence: the task's name when it is non-empty, otherwise the device's name,
        // otherwise "" when the device is not found. A null device name is turned into "" on the
        // next line.
        String name = !TextUtils.isEmpty(task.getEntityName()) ? task.getEntityName() : device != null ? device.getName() : "";
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        // Each non-empty value list is joined with spaces and appended after the name, in the
        // map's iteration order. Null or empty lists are skipped, e.g. "Lamp" with one list
        // ["Switch","On"] gives "Lamp Switch On".
        Map<String, List<String>> display = task.getActionDisplayNew();
        if (display != null) {
            for (List<String> values : display.values()) {
                if (values != null && !values.isEmpty()) {
                    text.append(' ').append(TextUtils.join(" ", values));
                }
            }
        }
        // trim removes the leading space left when the name is empty, so "" plus " Switch On"
        // shows as "Switch On".
        bind(holder, text.toString().trim());
    }

    /**
     * Shared by both row kinds, so every row gets the same text setting and click handling.
     */
    private void bind(final RecyclerView.ViewHolder holder, String text) {
        ((TextView) holder.itemView).setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so a moved row reports its current index;
                // NO_POSITION is ignored.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(data.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
