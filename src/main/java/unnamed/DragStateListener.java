/*
 * Changes a list row's background while it is dragged through ItemTouchHelper: the drag background
 * while it is held and the normal selector once it is released. Swipe states leave the background
 * alone.
 */
package unnamed;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemStateChangedListener;

public class DragStateListener implements OnItemStateChangedListener {
    private Context context;

    public DragStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setBackgroundResource(AppResourceIds.FamilyDrawableRes.family_bg_drag);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Runs on return to idle, which puts back the row's selector background after a drag.
            ViewCompat.setBackground(viewHolder.itemView, ResourceUtils.getDrawable(context, AppResourceIds.FamilyDrawableRes.family_selector_normal));
        }
    }
}
