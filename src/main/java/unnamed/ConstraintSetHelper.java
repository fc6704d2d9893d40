/*
 * Adds cloneFrom, which copies the layout's current child constraints into this set through
 * ConstraintSet.clone; clone throws if any child has no view id.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Constraint changes applied to a laid-out ConstraintLayout.
 */
public class ConstraintSetHelper extends ConstraintSet {

    public void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
