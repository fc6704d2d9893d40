/*
 * Applies a SpacerItemBean's height and background to a blank row view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Context context, SpacerItemBean bean) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The height is converted from dp to pixels. A non-positive height keeps whatever height
        // the params already hold, which on a recycled row is the previous spacer's height.
        if (bean.getHeight() > 0) {
            lp.height = DensityUtils3.dpToPx(context, bean.getHeight());
        }
        // Setting the params again makes the view request a new layout with the changed height.
        itemView.setLayoutParams(lp);

        if (bean.getBackgroundRes() != 0) {
            itemView.setBackgroundResource(bean.getBackgroundRes());
        }
    }
}
