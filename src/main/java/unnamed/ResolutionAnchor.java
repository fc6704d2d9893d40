/*
 * Holds one ConstraintAnchor's link for layout resolution. a() records which node this one follows
 * and at what offset, converting the int offset to float, and leaves state unchanged. reset()
 * clears the link and the state so the node can be reused for another pass.
 */
package unnamed;

/**
 * Resolution node of one anchor: it can depend on another anchor's node at a fixed offset.
 */
public class ResolutionAnchor {
    public static final int UNRESOLVED = 0;
    public static final int RESOLVED = 1;

    final ConstraintAnchor myAnchor;
    int state = UNRESOLVED;
    int type = 0;
    ResolutionAnchor target;
    float offset;

    public ResolutionAnchor(ConstraintAnchor anchor) {
        this.myAnchor = anchor;
    }

    public void reset() {
        state = UNRESOLVED;
        type = 0;
        target = null;
        offset = 0;
    }

    /**
     * Makes this node follow target at the given offset; type tells how (1 = direct connection).
     */
    public void a(int type, ResolutionAnchor target, int offset) {
        this.type = type;
        this.target = target;
        this.offset = offset;
    }
}
