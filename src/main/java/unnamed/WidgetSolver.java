/*
 * Orders a list of ConstraintWidget objects and places the rest straight from their anchors.
 * getSortedWidgets walks depth first from each widget whose W is false, through helper children
 * and anchor targets, setting Y on each visited widget, and stores the widgets it did not reach as
 * unsorted. resolveAll runs resolveWidget on those: it resolves any target owner whose X is still
 * false, derives both axes from the target's coordinates and the anchor margins, then sets X.
 * resolveAll depends on getSortedWidgets having run first, because only that method fills the
 * unsorted list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WidgetSolver {
    int firstIndex = -1;
    int secondIndex = -1;
    public boolean optimized = false;
    /**
     * Copied from the two index fields at construction, so it holds {-1, -1} and does not follow
     * later changes to them.
     */
    public final int[] indices = {firstIndex, secondIndex};
    List<ConstraintWidget> horizontalWidgets = new ArrayList<>();
    List<ConstraintWidget> verticalWidgets = new ArrayList<>();
    HashSet<ConstraintWidget> horizontalWidgetSet = new HashSet<>();
    HashSet<ConstraintWidget> verticalWidgetSet = new HashSet<>();
    List<ConstraintWidget> sortedWidgets = new ArrayList<>();
    List<ConstraintWidget> unsortedWidgets = new ArrayList<>();
    public List<ConstraintWidget> widgets;

    WidgetSolver(List<ConstraintWidget> widgets) {
        this.widgets = widgets;
    }

    WidgetSolver(List<ConstraintWidget> widgets, boolean optimized) {
        this.widgets = widgets;
        this.optimized = optimized;
    }

    /**
     * Direction 0 or 1 selects a list, and any other value returns null, so callers must pass one
     * of the two.
     */
    public List<ConstraintWidget> getWidgetList(int i) {
        if (i == 0) {
            return this.horizontalWidgets;
        }
        if (i == 1) {
            return this.verticalWidgets;
        }
        return null;
    }

    Set<ConstraintWidget> getWidgetSet(int i) {
        if (i == 0) {
            return this.horizontalWidgetSet;
        }
        if (i == 1) {
            return this.verticalWidgetSet;
        }
        return null;
    }

    void addToSet(ConstraintWidget constraintWidget, int i) {
        if (i == 0) {
            this.horizontalWidgetSet.add(constraintWidget);
        } else if (i == 1) {
            this.verticalWidgetSet.add(constraintWidget);
        }
    }

    List<ConstraintWidget> getSortedWidgets() {
        ConstraintWidget constraintWidget;
        // The walk runs only while the sorted list is empty, so results are cached; if no widget
        // is collected, the next call walks again.
        if (this.sortedWidgets.isEmpty()) {
            int size = this.widgets.size();
            for (int i = 0; i < size; i++) {
                constraintWidget = this.widgets.get(i);
                if (!constraintWidget.W) {
                    collectWidgets((ArrayList<ConstraintWidget>) this.sortedWidgets, constraintWidget);
                }
            }
            this.unsortedWidgets.clear();
            this.unsortedWidgets.addAll(this.widgets);
            // Unsorted widgets are the input minus every widget the walk reached, including those
            // reached only through anchors.
            this.unsortedWidgets.removeAll(this.sortedWidgets);
        }
        return this.sortedWidgets;
    }

    private void collectWidgets(ArrayList<ConstraintWidget> arrayList, ConstraintWidget constraintWidget) {
        // A set Y stops repeat visits and cycles within one walk; nothing here clears it.
        if (constraintWidget.Y) {
            return;
        }
        arrayList.add(constraintWidget);
        constraintWidget.Y = true;
        // When i() is true, the widget is added, but its helpers and anchors are not followed.
        if (constraintWidget.i()) {
            return;
        }
        int i = 0;
        // For a Helper, the first aj entries of ai are visited before the anchors.
        if (constraintWidget instanceof Helper) {
            Helper helperWidget = (Helper) constraintWidget;
            int helperCount = helperWidget.aj;
            for (int j = 0; j < helperCount; j++) {
                collectWidgets(arrayList, helperWidget.ai[j]);
            }
        }
        int anchorCount = constraintWidget.A.length;
        while (i < anchorCount) {
            ConstraintAnchor constraintAnchor = constraintWidget.A[i];
            if (constraintAnchor.target != null) {
                ConstraintWidget constraintWidget2 = constraintAnchor.target.owner;
                if (constraintAnchor.target != null && constraintAnchor.target.owner != constraintWidget.l()) {
                    collectWidgets(arrayList, constraintWidget2);
                }
            }
            i++;
        }
    }

    void resolveAll() {
        int size = this.unsortedWidgets.size();
        for (int i = 0; i < size; i++) {
            resolveWidget(this.unsortedWidgets.get(i));
        }
    }

    private void resolveWidget(ConstraintWidget constraintWidget) {
        boolean hasRightTarget;
        ConstraintAnchor horizontalTarget;
        int targetPosition;
        int margin;
        boolean hasBottomTarget;
        ConstraintAnchor constraintAnchor;
        ConstraintAnchor constraintAnchor2;
        // Only widgets with W true and i() false are placed; any other widget returns untouched, X
        // included.
        if (!constraintWidget.W) {
            return;
        }
        if (constraintWidget.i()) {
            return;
        }
        // The u anchor's target wins over s's when both are set.
        hasRightTarget = constraintWidget.u.target != null;
        if (hasRightTarget) {
            horizontalTarget = constraintWidget.u.target;
        } else {
            horizontalTarget = constraintWidget.s.target;
        }
        if (horizontalTarget != null) {
            if (!horizontalTarget.owner.X) {
                resolveWidget(horizontalTarget.owner);
            }
            if (horizontalTarget.type == ConstraintAnchor.AnchorType.RIGHT) {
                targetPosition = horizontalTarget.owner.I + horizontalTarget.owner.q();
            } else if (horizontalTarget.type == ConstraintAnchor.AnchorType.LEFT) {
                targetPosition = horizontalTarget.owner.I;
            } else {
                targetPosition = 0;
            }
        } else {
            targetPosition = 0;
        }
        // Example: a u target of type LEFT on an owner with I=100, a u margin of 16 and q()=40
        // gives 84 and c(44, 84); an s target of type RIGHT on an owner with I=0 and q()=50, with
        // an s margin of 8, gives 98 and c(58, 98).
        if (hasRightTarget) {
            margin = targetPosition - constraintWidget.u.getMargin();
        } else {
            margin = targetPosition + (constraintWidget.s.getMargin() + constraintWidget.q());
        }
        constraintWidget.c(margin - constraintWidget.q(), margin);
        // A w target takes precedence over v and t and returns early: for example, an owner with
        // J=20 and O=12, and this widget's O=8, give d(24, F+24).
        if (constraintWidget.w.target != null) {
            constraintAnchor2 = constraintWidget.w.target;
            if (!constraintAnchor2.owner.X) {
                resolveWidget(constraintAnchor2.owner);
            }
            margin = constraintAnchor2.owner.J + constraintAnchor2.owner.O - constraintWidget.O;
            constraintWidget.d(margin, constraintWidget.F + margin);
            constraintWidget.X = true;
            return;
        }
        if (constraintWidget.v.target != null) {
            hasBottomTarget = true;
        } else {
            hasBottomTarget = false;
        }
        if (hasBottomTarget) {
            constraintAnchor = constraintWidget.v.target;
        } else {
            constraintAnchor = constraintWidget.t.target;
        }
        // Without a usable vertical target the position starts from zero
        margin = 0;
        if (constraintAnchor != null) {
            if (!constraintAnchor.owner.X) {
                resolveWidget(constraintAnchor.owner);
            }
            if (constraintAnchor.type == ConstraintAnchor.AnchorType.BOTTOM) {
                margin = constraintAnchor.owner.J + constraintAnchor.owner.s();
            } else if (constraintAnchor.type == ConstraintAnchor.AnchorType.TOP) {
                margin = constraintAnchor.owner.J;
            }
        }
        // Example: a v target of type TOP on an owner with J=200, a v margin of 10 and s()=30
        // gives 190 and d(160, 190).
        if (hasBottomTarget) {
            // With no matching target type, margin starts from zero and is adjusted from there.
            margin -= constraintWidget.v.getMargin();
        } else {
            margin = margin + (constraintWidget.t.getMargin() + constraintWidget.s());
        }
        constraintWidget.d(margin - constraintWidget.s(), margin);
        constraintWidget.X = true;
    }
}
