/*
 * Models a guideline that owns a single constraint anchor, chosen by orientation: s when the
 * orientation is 1, t when it is 0. The anchor list B and every slot of A always point at that one
 * anchor. The position comes from whichever of percent, begin offset or end offset was set last,
 * because each setter clears the other two. b(int) pins positions directly against the parent's
 * anchors, a(LinearSystem) hands the same choice to the solver, and c(LinearSystem) reads the
 * solved value back into this widget.
 */
package unnamed;


import java.util.ArrayList;

public class GuidelineWidget extends ConstraintWidget {

    /**
     * At most one of these three is active; -1 marks an unused setting.
     */
    protected float mGuidePercent = -1;
    protected int mGuideBegin = -1;
    protected int mGuideEnd = -1;

    /**
     * Matches the default orientation 0; setOrientation switches it to s for orientation 1.
     */
    private ConstraintAnchor mAnchor = t;
    // 1 is vertical, 0 is horizontal
    private int mOrientation = 0;
    private boolean mPositionRelaxed = false;
    private int mMinPosition = 0;
    private dn mHead = new dn();

    private int mHeadSize = 8;

    public GuidelineWidget() {
        // Reduces B to the single mAnchor and fills every slot of A with it, so any lookup through
        // A returns the guide's anchor.
        B.clear();
        B.add(mAnchor);
        int count = A.length;
        for (int i = 0; i < count; i++) {
            A[i] = mAnchor;
        }
    }

    public void setOrientation(int orientation) {
        // An unchanged orientation returns early, so B and A are rebuilt only when the orientation
        // actually flips.
        if (mOrientation == orientation) {
            return;
        }
        mOrientation = orientation;
        B.clear();
        if (mOrientation == 1) {
            mAnchor = s;
        } else {
            mAnchor = t;
        }
        B.add(mAnchor);
        int count = A.length;
        for (int i = 0; i < count; i++) {
            A[i] = mAnchor;
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public ConstraintAnchor a(ConstraintAnchor.AnchorType anchorType) {
        // A side that does not match the orientation breaks out of the switch and reaches the
        // throw, e.g. asking an orientation-1 guide for TOP throws AssertionError("TOP"); the
        // center, baseline and NONE types return null.
        switch (anchorType) {
            case LEFT:
            case RIGHT: {
                if (mOrientation == 1) {
                    return mAnchor;
                }
            }
            break;
            case TOP:
            case BOTTOM: {
                if (mOrientation == 0) {
                    return mAnchor;
                }
            }
            break;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
        }
        throw new AssertionError(anchorType.name());
    }

    @Override
    public ArrayList<ConstraintAnchor> D() {
        return B;
    }

    public void setGuidePercent(float value) {
        // Any value above -1.0F is accepted, including -0.5F, and clears both offsets; -1 or lower
        // is ignored, so the percent cannot be reset through this setter.
        if (value > -1.0F) {
            mGuidePercent = value;
            mGuideBegin = -1;
            mGuideEnd = -1;
        }
    }

    public void setGuideBegin(int value) {
        // 0 is accepted; a negative value leaves all three settings unchanged.
        if (value > -1) {
            mGuidePercent = -1;
            mGuideBegin = value;
            mGuideEnd = -1;
        }
    }

    public void setGuideEnd(int value) {
        if (value > -1) {
            mGuidePercent = -1;
            mGuideBegin = -1;
            mGuideEnd = value;
        }
    }

    @Override
    public void b(int optimizationLevel) {
        ConstraintWidget p = l();
        if (p == null) {
            return;
        }
        // For orientation 1, t and v follow the parent's t at offset 0 while s and u take the
        // guide position; orientation 0 is the mirror image, with the axes swapped.
        if (getOrientation() == 1) {
            t.getResolutionAnchor().a(1, p.t.getResolutionAnchor(), 0);
            v.getResolutionAnchor().a(1, p.t.getResolutionAnchor(), 0);
            if (mGuideBegin != -1) {
                s.getResolutionAnchor().a(1, p.s.getResolutionAnchor(), mGuideBegin);
                u.getResolutionAnchor().a(1, p.s.getResolutionAnchor(), mGuideBegin);
            } else if (mGuideEnd != -1) {
                // The end offset is negated, so mGuideEnd 16 places s and u 16 before the parent's
                // u.
                s.getResolutionAnchor().a(1, p.u.getResolutionAnchor(), -mGuideEnd);
                u.getResolutionAnchor().a(1, p.u.getResolutionAnchor(), -mGuideEnd);
            } else if (mGuidePercent != -1
                    && p.G() == ConstraintWidget.DimensionBehaviour.FIXED) {
                // This branch runs only when the parent's behaviour is FIXED; otherwise s and u
                // are not set here. (int) truncates, e.g. E 100 with 0.333F gives 33.
                int distance = (int) (p.E * mGuidePercent);
                s.getResolutionAnchor().a(1, p.s.getResolutionAnchor(), distance);
                u.getResolutionAnchor().a(1, p.s.getResolutionAnchor(), distance);
            }
        } else {
            s.getResolutionAnchor().a(1, p.s.getResolutionAnchor(), 0);
            u.getResolutionAnchor().a(1, p.s.getResolutionAnchor(), 0);
            if (mGuideBegin != -1) {
                t.getResolutionAnchor().a(1, p.t.getResolutionAnchor(), mGuideBegin);
                v.getResolutionAnchor().a(1, p.t.getResolutionAnchor(), mGuideBegin);
            } else if (mGuideEnd != -1) {
                t.getResolutionAnchor().a(1, p.v.getResolutionAnchor(), -mGuideEnd);
                v.getResolutionAnchor().a(1, p.v.getResolutionAnchor(), -mGuideEnd);
            } else if (mGuidePercent != -1
                    && p.H() == ConstraintWidget.DimensionBehaviour.FIXED) {
                int distance = (int) (p.F * mGuidePercent);
                t.getResolutionAnchor().a(1, p.t.getResolutionAnchor(), distance);
                v.getResolutionAnchor().a(1, p.t.getResolutionAnchor(), distance);
            }
        }
    }

    @Override
    public void a(LinearSystem system) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) l();
        if (parent == null) {
            return;
        }
        ConstraintAnchor begin = parent.a(ConstraintAnchor.AnchorType.LEFT);
        ConstraintAnchor end = parent.a(ConstraintAnchor.AnchorType.RIGHT);
        // wrapComputed reads index 0 of D.C for orientation 1 and index 1 for orientation 0, and
        // is false when D is null; only when it is true are the extra calls on the opposite parent
        // edge made.
        boolean wrapComputed = D != null && D.C[0] == DimensionBehaviour.WRAP_CONTENT;

        if (mOrientation == 0) {
            begin = parent.a(ConstraintAnchor.AnchorType.TOP);
            end = parent.a(ConstraintAnchor.AnchorType.BOTTOM);
            wrapComputed = D != null && D.C[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        // The branch order matches b(int): begin offset, then -mGuideEnd from the end anchor, then
        // percent; with all three at -1 nothing is added to the system.
        if (mGuideBegin != -1) {
            SolverVariable guide = system.a(mAnchor);
            system.c(guide, system.a(begin), mGuideBegin, 6);
            if (wrapComputed) {
                system.a(system.a(end), guide, 0, 5);
            }
        } else if (mGuideEnd != -1) {
            SolverVariable guide = system.a(mAnchor);
            SolverVariable parentRight = system.a(end);
            system.c(guide, parentRight, -mGuideEnd, 6);
            if (wrapComputed) {
                system.a(guide, system.a(begin), 0, 5);
                system.a(parentRight, guide, 0, 5);
            }
        } else if (mGuidePercent != -1) {
            SolverVariable guide = system.a(mAnchor);
            SolverVariable parentLeft = system.a(begin);
            SolverVariable parentRight = system.a(end);
            system.a(LinearSystem.a(system, guide, parentLeft, parentRight, mGuidePercent, mPositionRelaxed));
        }
    }

    @Override
    public void c(LinearSystem system) {
        if (l() == null) {
            return;
        }
        // Orientation 1 passes the solved value to h and the parent's s() to k, with i and j at 0;
        // orientation 0 passes it to i and the parent's q() to j, with h and k at 0.
        int position = system.b(mAnchor);
        if (mOrientation == 1) {
            h(position);
            i(0);
            k(l().s());
            j(0);
        } else {
            h(0);
            i(position);
            j(l().q());
            k(0);
        }
    }

    @Override
    public boolean a() { return true; }
}
