/*
 * Turns SmartSceneBeanWrapper rows into scene rows for a two-span grid. getItemViewType ranks
 * recommended scenes first, then manual against automation, and the same number drives three
 * things: the span lookup (manual cells take one span, others two), whether the holder gets a
 * switch, and the type handed to the click listener. setData copies the given list into the
 * adapter's own, so later changes to the caller's list do not show until setData is called again.
 * Each bind rewires the row, edit and switch clicks to capture that row's scene and type.
 */
package com.tuya.smart.list.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene list's rows: tap-to-run scenes (type 1) as half-width cells, automations (type 16,
 * with an on/off switch) and recommended scenes (type 0) as full-width rows. Clicks go to the
 * ManualAndSmartClickListener with the scene's type, the number SceneClickExecuteManager reads.
 */
public class SceneListAdapter extends RecyclerView.Adapter<SceneListAdapter.SceneHolder> {

    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_MANUAL = 1;
    /**
     * These values are passed on unchanged as the type argument of every click callback.
     */
    public static final int TYPE_SMART = 16;

    /** Clicks on a row; type is TYPE_MANUAL, TYPE_SMART or TYPE_RECOMMEND. */
    public interface ManualAndSmartClickListener {
        /** The row itself. */
        void onItemClick(SmartSceneBean sceneBean, int type, int position);

        /** The edit button of a tap-to-run scene or automation. */
        void onEditClick(SmartSceneBean sceneBean, int type);

        /** The add button of a recommended scene. */
        void onAddEditClick(SmartSceneBean sceneBean, int type);

        /** The switch of an automation. */
        void onSmartSwitchClick(SmartSceneBean sceneBean, int type);
    }

    private final Context context;
    /**
     * The adapter's own copy; setData(null) leaves it empty.
     */
    private final List<SmartSceneBeanWrapper> rows = new ArrayList<>();
    private ManualAndSmartClickListener listener;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Manual cells take 1 span and all others take 2, so in a grid of span count 2 two
            // tap-to-run scenes share a row while automations and recommendations fill theirs.
            return getItemViewType(position) == TYPE_MANUAL ? 1 : 2;
        }
    };

    public SceneListAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ManualAndSmartClickListener listener) {
        this.listener = listener;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setData(List<SmartSceneBeanWrapper> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        SmartSceneBean scene = rows.get(position).getSceneBean();
        // Checked first, so a recommended scene that is also manual counts as TYPE_RECOMMEND and
        // gets a full-width row.
        if (scene.isRecommended()) {
            return TYPE_RECOMMEND;
        }
        return scene.isManual() ? TYPE_MANUAL : TYPE_SMART;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public SceneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView only reuses holders within a view type, so an automation row always gets a
        // holder built with its switch.
        return new SceneHolder(context, viewType);
    }

    @Override
    public void onBindViewHolder(final SceneHolder holder, int position) {
        final SmartSceneBean scene = rows.get(position).getSceneBean();
        // Computed once at bind and captured by all three click listeners below.
        final int type = getItemViewType(position);
        holder.name.setText(scene.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position at click time, since rows may have moved since binding.
                    listener.onItemClick(scene, type, holder.getAdapterPosition());
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // On a recommended scene the same button means adding it rather than editing it.
                if (type == TYPE_RECOMMEND) {
                    listener.onAddEditClick(scene, type);
                } else {
                    listener.onEditClick(scene, type);
                }
            }
        });
        // Only automation holders have a switch, so other rows skip this.
        if (holder.enabled != null) {
            // The switch reacts through an OnClickListener, not a checked-change listener, so
            // setting its state here during bind never fires the listener.
            holder.enabled.setChecked(scene.isEnabled());
            holder.enabled.setText(scene.isEnabled() ? com.tuya.smart.R.string.scene_s9_enabled : com.tuya.smart.R.string.scene_s9_disabled);
            holder.enabled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the switch's new state is the scene's, as the enable call expects
                    scene.setEnabled(holder.enabled.isChecked());
                    // The label follows the new state at once, before the listener hears of it.
                    holder.enabled.setText(scene.isEnabled() ? com.tuya.smart.R.string.scene_s9_enabled : com.tuya.smart.R.string.scene_s9_disabled);
                    if (listener != null) {
                        // The listener receives the scene already carrying the new enabled value.
                        listener.onSmartSwitchClick(scene, type);
                    }
                }
            });
        }
    }

    static class SceneHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView edit;
        final Switch enabled;

        SceneHolder(Context context, int viewType) {
            super(new LinearLayout(context));
            // Full width, so the row fills whichever span count the lookup gave it.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            edit = new TextView(context);
            edit.setText("...");
            ((LinearLayout) itemView).addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ((LinearLayout) itemView).addView(edit);
            // Only automations get a switch; for other types enabled stays null, which
            // onBindViewHolder checks.
            enabled = viewType == TYPE_SMART ? new Switch(context) : null;
            if (enabled != null) {
                ((LinearLayout) itemView).addView(enabled);
            }
        }
    }
}
