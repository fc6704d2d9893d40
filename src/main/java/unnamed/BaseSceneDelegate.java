/*
 * Base for the scene-list delegates: it keeps the context and inflater for subclasses and turns
 * each untyped bind into a typed bindSceneItem call, whose default stores the bound item as the
 * row view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.base.bean.ISceneUIItem;

import java.util.List;

public abstract class BaseSceneDelegate extends AdapterDelegate {

    protected Context context;
    protected LayoutInflater inflater;


    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindSceneItem((List<ISceneUIItem>) items, position, holder, payloads);
    }


    public BaseSceneDelegate(Context context, LayoutInflater inflater) {
        this.inflater = inflater;
        this.context =context;
    }

    protected void bindSceneItem(List<ISceneUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // SceneItemDecoration reads this tag from the item view to choose its spacing, so
        // subclasses that override bindSceneItem call super first.
        holder.itemView.setTag(items.get(position));
    }

}
