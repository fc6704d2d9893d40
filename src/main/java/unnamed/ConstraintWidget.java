/*
 * Holds one widget's layout state for the solver. That state is the anchors it owns, a parent
 * reference, position I/J, size E/F, baseline O, and per-orientation behaviour, chain and match
 * data. The setters write position and size directly, as does c(LinearSystem) after solving; q()
 * and s() read size back, giving 0 while visibility is 8. a(LinearSystem) adds this widget's rows,
 * and c(LinearSystem) must run only after the system is solved. Methods share letters with fields
 * and with each other, so s() is not the field s, D() is not the field D, and a, c and i are each
 * overloaded.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Widget of the constraint-solver copy: a box with six anchors, a parent, a position and a size.
 * The copy's callers name the same parts in two ways (WidgetSolver and GuidelineWidget use the
 * short names, ConstraintChain and ConstraintAnchor the long ones); where both name one thing
 * they share one object (A and anchors, C and dimensionBehaviours).
 */
public class ConstraintWidget {

    public enum DimensionBehaviour {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }

    /** left, top, right, bottom and baseline anchors */
    ConstraintAnchor s = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.LEFT);
    ConstraintAnchor t = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.TOP);
    ConstraintAnchor u = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.RIGHT);
    ConstraintAnchor v = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.BOTTOM);
    ConstraintAnchor w = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.BASELINE);
    /**
     * The centre anchors: x and y stay out of A while z fills A's last slot, and all three are in
     * B.
     */
    ConstraintAnchor x = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.CENTER_X);
    ConstraintAnchor y = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.CENTER_Y);
    ConstraintAnchor z = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.CENTER);

    /** anchors by index: start/end pairs per orientation, then baseline and center */
    ConstraintAnchor[] A = {s, u, t, v, w, z};
    /**
     * The same array object as A, not a copy, so writing anchors[i] changes A[i]. Index order is
     * s, u, t, v, w, z: horizontal takes 0 and 1, vertical 2 and 3.
     */
    ConstraintAnchor[] anchors = A;
    /** every anchor of the widget */
    protected ArrayList<ConstraintAnchor> B = new ArrayList<>();
    /** horizontal and vertical dimension behaviours */
    protected DimensionBehaviour[] C = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    /**
     * Aliases C as anchors aliases A; G() and H() read entries 0 and 1 of this one array.
     */
    DimensionBehaviour[] dimensionBehaviours = C;
    /** parent */
    ConstraintWidget D = null;
    /** width and height */
    int E = 0;
    int F = 0;
    /** x and y */
    protected int I = 0;
    protected int J = 0;
    /** baseline distance from the top */
    int O = 0;
    /** measurable by the optimizer, already placed by it, already collected into a group */
    boolean W;
    boolean X;
    boolean Y;

    /**
     * Two-slot arrays like C, one slot per orientation.
     */
    int[] matchConstraintDefaults = {0, 0};
    float[] weights = {-1, -1};
    ConstraintWidget[] nextChainWidgets = {null, null};
    ConstraintWidget[] nextMatchWidgets = {null, null};

    /**
     * Starts at 0; q(), s() and a() all test for 8, and any other value counts as visible.
     */
    int visibility = 0;
    String debugName = null;

    public ConstraintWidget() {
        // B lists all eight anchors in its own order (left, top, right, bottom, centre x, centre
        // y, centre, baseline), unlike A; D() hands out this same list.
        B.add(s);
        B.add(t);
        B.add(u);
        B.add(v);
        B.add(x);
        B.add(y);
        B.add(z);
        B.add(w);
    }

    public int getVisibility() {
        return visibility;
    }

    public String getDebugName() {
        return debugName;
    }

    public boolean hasBaseline() {
        // A baseline distance of 0 counts as none; only a positive O reports true.
        return O > 0;
    }

    /** parent */
    public ConstraintWidget l() {
        return D;
    }

    /** width */
    public int q() {
        // A gone widget takes no room.
        if (visibility == 8) {
            return 0;
        }
        return E;
    }

    /** height */
    public int s() {
        // Same rule as q(): height reads 0 while visibility is 8, but F keeps its value and
        // returns once the widget is visible again.
        if (visibility == 8) {
            return 0;
        }
        return F;
    }

    /** horizontal and vertical dimension behaviours */
    public DimensionBehaviour G() {
        return C[0];
    }

    public DimensionBehaviour H() {
        return C[1];
    }

    /** setX, setY, setWidth, setHeight */
    public void h(int x) {
        // The setters change only their own field, so moving a widget with h keeps its width E.
        I = x;
    }

    public void i(int y) {
        J = y;
    }

    public void j(int w) {
        E = w;
    }

    public void k(int h) {
        F = h;
    }

    /** Places the widget between left and right. */
    public void c(int left, int right) {
        // Width is derived, not checked: c(10, 50) gives I = 10 and E = 40, and a right below left
        // gives a negative E.
        I = left;
        E = right - left;
    }

    /** Places the widget between top and bottom. */
    public void d(int top, int bottom) {
        // The vertical counterpart: d(0, 24) sets J = 0 and F = 24.
        J = top;
        F = bottom - top;
    }

    /**
     * True once the resolution nodes of all four sides are resolved.
     */
    public boolean i() {
        // One side whose resolution anchor is not RESOLVED makes the whole result false; i(int)
        // with an argument is the y setter instead.
        return s.getResolutionAnchor().state == ResolutionAnchor.RESOLVED
                && u.getResolutionAnchor().state == ResolutionAnchor.RESOLVED
                && t.getResolutionAnchor().state == ResolutionAnchor.RESOLVED
                && v.getResolutionAnchor().state == ResolutionAnchor.RESOLVED;
    }

    /** the anchor of the given type */
    public ConstraintAnchor a(ConstraintAnchor.AnchorType anchorType) {
        // Each AnchorType names exactly one field and NONE gives null; a null type throws
        // NullPointerException at the switch.
        switch (anchorType) {
            case LEFT:
                return s;
            case TOP:
                return t;
            case RIGHT:
                return u;
            case BOTTOM:
                return v;
            case BASELINE:
                return w;
            case CENTER:
                return z;
            case CENTER_X:
                return x;
            case CENTER_Y:
                return y;
            case NONE:
                return null;
        }
        // Reached only by an AnchorType value that no case names, with that value's name as the
        // message.
        throw new AssertionError(anchorType.name());
    }

    /** every anchor */
    public ArrayList<ConstraintAnchor> D() {
        // Returns B itself, so changing the list changes this widget's anchors; the parent comes
        // from l(), not from this method.
        return B;
    }

    /** whether a barrier may take this widget */
    public boolean a() {
        // Visibility 8 is the only value excluded.
        return visibility != 8;
    }

    /**
     * Direct resolution pass; a plain widget has no rule of its own to resolve.
     */
    public void b(int optimizationLevel) {
    }

    /**
     * Adds this widget's equations: a plain widget keeps its own position and size.
     */
    public void a(LinearSystem system) {
        // left and top are fetched once and reused, so the position rows and the right and bottom
        // calls below refer to the same variables.
        SolverVariable left = system.a(s);
        SolverVariable top = system.a(t);
        system.a(system.createRow().createRowEquals(left, I));
        system.a(system.createRow().createRowEquals(top, J));
        system.c(system.a(u), left, E, 6);
        system.c(system.a(v), top, F, 6);
    }

    /**
     * Reads the solved anchor positions back into position and size.
     */
    public void c(LinearSystem system) {
        // Left and top are read first, then c(int, int) and d(int, int) turn each pair into
        // position and size; a solved left 20 and right 120 gives I = 20 and E = 100.
        int left = system.b(s);
        int top = system.b(t);
        c(left, system.b(u));
        d(top, system.b(v));
    }
}
