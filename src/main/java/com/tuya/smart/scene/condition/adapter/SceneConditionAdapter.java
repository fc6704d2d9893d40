/*
 * Lists the edited scene's conditions as plain text rows and reports a tapped row's condition and
 * index to one listener. The caller supplies the list through setData and must tell the
 * RecyclerView to refresh itself. Both binding and the click handler read the list live, so a
 * row's text and its click always use the current contents.
 */
package com.tuya.smart.scene.condition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;

import java.util.ArrayList;
import java.util.List;

/** The conditions of the scene being edited, one row each: the entity and what it must show. */
public class SceneConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSceneConditionItemClickListener {
        void onItemClick(SceneCondition dp, int position);
    }

    private final Context context;
    /**
     * Never null: setData swaps null for an empty list, so getItemCount and binding need no null
     * check.
     */
    private List<SceneCondition> data = new ArrayList<>();
    private OnSceneConditionItemClickListener listener;

    public SceneConditionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SceneCondition> data) {
        // Keeps the caller's list itself, not a copy, and does not notify the RecyclerView.
        this.data = data == null ? new ArrayList<SceneCondition>() : data;
    }

    public SceneCondition getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnSceneConditionItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SceneCondition condition = data.get(position);
        String name = condition.getEntityName();
        // Row text: an empty expression shows only the name, an empty name shows only the
        // expression, otherwise the two are joined by a space, e.g. "Door" and "is open" give
        // "Door is open".
        String expr = condition.getExprDisplay();
        ((TextView) holder.itemView).setText(TextUtils.isEmpty(expr) ? name : (TextUtils.isEmpty(name) ? expr : name + " " + expr));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so a row that has moved since
                // binding reports its current index; NO_POSITION, as for a row being removed, is
                // ignored.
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
