/*
 * An adapter delegate for the title rows of the scene list. It claims positions whose item is a
 * SceneTitleItemBean, builds a full-width TextView in code as the row, and writes the bean's title
 * into it after the base class binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.base.bean.ISceneUIItem;
import com.tuya.smart.scene.base.bean.SceneTitleItemBean;

import java.util.List;

/** The title row of a section of the scene list (tap-to-run, automations). */
public class TitleSceneDelegate extends BaseSceneDelegate {

    public TitleSceneDelegate(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // The unchecked cast expects the adapter's items to be a List of ISceneUIItem; a position
        // out of range throws from List.get.
        return ((List<ISceneUIItem>) items).get(position) instanceof SceneTitleItemBean;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView title = new TextView(context);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the holder
        // has no fields, and the TextView is its itemView.
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    protected void bindSceneItem(List<ISceneUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // This runs before the title is set, so the title is the last text written to the row.
        super.bindSceneItem(items, position, holder, payloads);
        ((TextView) holder.itemView).setText(((SceneTitleItemBean) items.get(position)).getTitle());
    }
}
