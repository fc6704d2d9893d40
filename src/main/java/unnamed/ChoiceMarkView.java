/*
 * Makes a row's mark image forward its own clicks to the enclosing list and keeps its
 * accessibility description in step with the image it shows.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The mark of a row in a choice list (layout panel_list_choose_clock_day): described "Chosen" while it shows the
 * chosen drawable, so that the mark can be read; a tap on it is a tap on its row.
 */
public class ChoiceMarkView extends AppCompatImageView {

    public ChoiceMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Walks up from the direct parent to the nearest AdapterView; with none above, the
            // click does nothing.
            for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(this);
                    // The child index is the position minus the first visible position, e.g.
                    // position 7 with 5 first visible is child 2.
                    list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
                    return;
                }
            }
        });
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Only setImageResource updates the description, and any other resource clears it. Images
        // set by drawable or bitmap leave the description as it was.
        setContentDescription(resId == R.drawable.alarm_selected ? "Chosen" : null);
    }
}
