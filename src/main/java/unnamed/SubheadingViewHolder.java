/*
 * Shows a subheading whose root view is itself the TextView; with any other root, bindData does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SubheadingViewHolder extends RecyclerView.ViewHolder {


    public SubheadingViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Context context, SubheadingBean model){
        if(itemView instanceof TextView){
            ((TextView)itemView).setText(model.getTitle());
            // Padding changes only when a start or top value is set, and end and bottom then
            // become 0; with both 0 the layout's own padding stays.
            if(model.getPaddingStart() != 0 || model.getPaddingTop() != 0){
                ((TextView)itemView).setPadding(DensityUtils3.dpToPx(context, model.getPaddingStart()), DensityUtils3.dpToPx(context, model.getPaddingTop()), 0, 0);
            }
        }
    }
}
