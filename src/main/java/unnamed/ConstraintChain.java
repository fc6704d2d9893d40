/*
 * Collects facts about a chain of layout widgets in one orientation, starting at firstWidget.
 * computeChain walks forward while each widget's second anchor slot targets a widget whose first
 * slot targets back. During the walk it counts widgets, tracks the first and last visible ones,
 * links widgets through nextChainWidgets and match-constraint widgets through nextMatchWidgets,
 * sums positive weights and gathers flexible widgets. ensureComputed runs this walk once, and the
 * counters and lists mean something only after it has run.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChain {
    protected ConstraintWidget firstVisible;
    protected ConstraintWidget chainEnd;
    protected ConstraintWidget lastVisible;
    protected ConstraintWidget head;
    protected ConstraintWidget firstMatch;
    protected ConstraintWidget lastMatch;
    protected ArrayList<ConstraintWidget> flexibleWidgets;
    protected int widgetCount;
    protected int matchCount;
    protected boolean hasNegativeFlexible;
    protected boolean hasPositiveFlexible;
    protected boolean mixedFlexible;
    protected float totalWeight = 0.0F;
    private boolean computed;
    private boolean useChainEnd = false;
    protected ConstraintWidget firstWidget;
    private int orientation;

    public ConstraintChain(ConstraintWidget firstWidget, int orientation, boolean useChainEnd) {
        this.firstWidget = firstWidget;
        this.orientation = orientation;
        this.useChainEnd = useChainEnd;
    }

    /**
     * A widget is flexible when its visibility is not 8, its behaviour in this orientation is
     * MATCH_CONSTRAINT and its default there is 0 or 3; a default of 2 counts as a match widget in
     * computeChain but not as flexible.
     */
    private static boolean isFlexible(ConstraintWidget widget, int orientation) {
        if (widget.getVisibility() != 8 && widget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return widget.matchConstraintDefaults[orientation] == 0 || widget.matchConstraintDefaults[orientation] == 3;
        } else {
            return false;
        }
    }

    private void computeChain() {
        // Each orientation owns two consecutive anchor slots: orientation 0 uses slots 0 and 1,
        // and orientation 1 uses slots 2 and 3.
        int anchorIndex = this.orientation * 2;
        ConstraintWidget widget = this.firstWidget;
        boolean mixed = false;
        ConstraintWidget previous = widget;
        boolean done = false;

        // Walk along the widgets whose facing anchors point at each other
        while (!done) {
            ++this.widgetCount;
            // Links are cleared first so that links left from an earlier pass cannot run past the
            // new chain end.
            widget.nextChainWidgets[this.orientation] = null;
            widget.nextMatchWidgets[this.orientation] = null;
            if (widget.getVisibility() != 8) {
                if (this.firstVisible == null) {
                    this.firstVisible = widget;
                }

                this.lastVisible = widget;
                if (widget.dimensionBehaviours[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (widget.matchConstraintDefaults[this.orientation] == 0 || widget.matchConstraintDefaults[this.orientation] == 3 || widget.matchConstraintDefaults[this.orientation] == 2)) {
                    ++this.matchCount;
                    float weight = widget.weights[this.orientation];
                    // Only positive weights add to totalWeight, but a weight of 0 or below still
                    // counts in matchCount; weights 2, -1 and 3 give totalWeight 5 and matchCount
                    // 3.
                    if (weight > 0.0F) {
                        this.totalWeight += widget.weights[this.orientation];
                    }

                    if (isFlexible(widget, this.orientation)) {
                        // A weight of 0 counts as positive here, so unweighted flexible widgets
                        // also set hasPositiveFlexible.
                        if (weight < 0.0F) {
                            this.hasNegativeFlexible = true;
                        } else {
                            this.hasPositiveFlexible = true;
                        }

                        if (this.flexibleWidgets == null) {
                            this.flexibleWidgets = new ArrayList<>();
                        }

                        this.flexibleWidgets.add(widget);
                    }

                    if (this.firstMatch == null) {
                        this.firstMatch = widget;
                    }

                    ConstraintWidget lastMatch = this.lastMatch;
                    if (lastMatch != null) {
                        lastMatch.nextMatchWidgets[this.orientation] = widget;
                    }

                    this.lastMatch = widget;
                }
            }

            // The first widget has no predecessor, so only later widgets get linked from the one
            // before them.
            if (previous != widget) {
                previous.nextChainWidgets[this.orientation] = widget;
            }

            ConstraintWidget next = null;
            ConstraintAnchor target = widget.anchors[anchorIndex + 1].target;
            if (target != null) {
                ConstraintWidget candidate = target.owner;
                // The link must go both ways: A's slot anchorIndex + 1 targets B and B's slot
                // anchorIndex targets A; a one-way connection ends the chain at A.
                if (candidate.anchors[anchorIndex].target != null && candidate.anchors[anchorIndex].target.owner == widget) {
                    next = candidate;
                }
            }

            // With no two-way neighbour the loop stops and leaves widget on the last chain member,
            // which becomes chainEnd below.
            if (next == null) {
                next = widget;
                done = true;
            }

            previous = widget;
            widget = next;
        }

        this.chainEnd = widget;
        // head is the chain end only for orientation 0 with useChainEnd set; otherwise it is the
        // first widget.
        if (this.orientation == 0 && this.useChainEnd) {
            this.head = this.chainEnd;
        } else {
            this.head = this.firstWidget;
        }

        if (this.hasPositiveFlexible && this.hasNegativeFlexible) {
            mixed = true;
        }

        this.mixedFlexible = mixed;
    }

    public void ensureComputed() {
        if (!this.computed) {
            this.computeChain();
        }

        // computed is set after the walk, so later calls do not run it again and double the
        // counts.
        this.computed = true;
    }
}
