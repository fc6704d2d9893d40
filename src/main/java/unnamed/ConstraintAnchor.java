/*
 * Models one end of a layout constraint: an anchor owned by a widget and typed by edge or center.
 * It can point at another anchor with a margin, a gone margin, a strength and a connection type.
 * connectWithGoneMargin is the one method that sets or clears the target, and it checks type pairs
 * through isValidConnection unless forced. getMargin then picks which margin applies from the
 * owner's and the target's visibility. Each anchor owns a ResolutionAnchor and creates its
 * SolverVariable lazily in resolve.
 */
package unnamed;

/**
 * 表示约束的一端。
 */
public class ConstraintAnchor {

    /**
     * Created together with the anchor and reset with it in reset.
     */
    private ResolutionAnchor resolutionAnchor = new ResolutionAnchor(this);

    /**
     * Null until the first resolve; after that the same variable is reset and reused.
     */
    SolverVariable resolutionNode;

    public ResolutionAnchor getResolutionAnchor() {
        return resolutionAnchor;
    }

    public SolverVariable getResolutionNode() {
        return resolutionNode;
    }

    /**
     * The first call creates an UNRESTRICTED variable; later calls reset the existing one instead
     * of allocating a new one.
     */
    public void resolve(SolverPools pools) {
        if (resolutionNode == null) {
            resolutionNode = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        } else {
            resolutionNode.reset();
        }
    }


    /**
     * 定义连接类型的强度
     */
    public enum ConnectionStrength {
        NONE, STRONG, WEAK
    }

    /**
     * 此锚定可以使用的不同类型的锚定类型
     */
    public enum AnchorType {
        NONE,
        LEFT, TOP, RIGHT, BOTTOM, BASELINE,
        CENTER, CENTER_X, CENTER_Y
    }

    final ConstraintWidget owner;
    final AnchorType type;

    ConstraintAnchor target;
    public int margin = 0;
    int goneMargin = -1;    // 目标不可见时使用的边距
    /**
     * NONE after construction and after a null-target disconnect, but reset sets STRONG instead.
     */
    private ConnectionStrength connectionStrength = ConnectionStrength.NONE;
    private ResolutionStrength resolutionStrength = ResolutionStrength.RELAXED;


    /**
     * 0 after construction or reset, 2 after a null-target disconnect, otherwise the caller's
     * value.
     */
    private int connectionType = 0;

    /**
     * 构造一个锚点关联到给定所有者和类型
     *
     * @param owner
     * @param type
     */
    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }


    public ConstraintWidget getOwner() {
        return this.owner;
    }

    public AnchorType getType() {
        return this.type;
    }

    /**
     * 返回给定此锚点在考虑连接时使用的有效边距。
     *
     * @return value of the margin
     */
    public int getMargin() {
        // Example with margin 16 and goneMargin 4: a visible target gives 16, a target whose
        // visibility is 8 gives 4, and an owner whose visibility is 8 gives 0 whatever the target
        // is.
        if (this.owner.getVisibility() == 8) {
            return 0;
        }
        // A goneMargin of -1 disables the substitution, so margin is returned whatever the
        // target's visibility.
        if (this.goneMargin > -1 && this.target != null) {
            if (this.target.owner.getVisibility() == 8) {
                return this.goneMargin;
            }
        }
        return margin;
    }

    public ConnectionStrength getConnectionStrength() {
        return connectionStrength;
    }

    /**
     * Returns the anchor this anchor is connected to
     *
     * @return the target anchor, or null if not connected
     */
    public ConstraintAnchor getTarget() {
        return this.target;
    }

    public int getConnectionType() {
        return connectionType;
    }

    /**
     * Disconnects like a null connect but leaves STRONG rather than NONE and type 0 rather than 2.
     * It also resets the resolution anchor.
     */
    public void reset() {
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
        this.connectionStrength = ConnectionStrength.STRONG;
        this.connectionType = 0;
        this.resolutionStrength = ResolutionStrength.RELAXED;
        this.resolutionAnchor.reset();
    }

    /**
     * 将另一个ConstraintAnchor作为目标。
     * 请注意，此方法可以在内化任何东西之前检查有效的连接（参见ConstraintAnchor#isValidConnection（ConstraintAnchor）。
     *
     * @param toAnchor   the anchor targeted
     * @param margin     the margin associated to the anchor
     * @param connection
     * @return true if the connection was done, false if it was refused
     */
    public boolean connect(ConstraintAnchor toAnchor, int margin, ConnectionStrength connection, int connectionTypeValue) {
        // Goes through the gone-margin path with goneMargin -1 and no forcing, so invalid type
        // pairs are refused.
        return connectWithGoneMargin(toAnchor, margin, -1, connection, connectionTypeValue, false);
    }

    public boolean connectWithGoneMargin(ConstraintAnchor toAnchor, int margin, int goneMargin, ConnectionStrength connection,
                                         int connectionTypeValue, boolean forceConnection) {
        // A null target always succeeds and clears the connection.
        if (toAnchor == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.connectionStrength = ConnectionStrength.NONE;
            this.connectionType = 2;
            return true;
        }
        // forceConnection skips the type check; otherwise a refused pair returns false and leaves
        // every field unchanged.
        if (!forceConnection && !isValidConnection(toAnchor)) {
            return false;
        }
        this.target = toAnchor;
        // Negative margins are stored as 0 (-5 becomes 0), while goneMargin is stored as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.connectionStrength = connection;
        this.connectionType = connectionTypeValue;
        return true;
    }

    /**
     * 如果我们连接到另一个锚，如果是，则返回true。
     *
     * @return true to indicate we are connected, false otherwise
     */
    public boolean isConnected() {
        return this.target != null;
    }

    /**
     * 检查此ConstraintAnchor到anchor的连接是否有效
     *
     * @param anchor
     * @return true if the connection is valid
     */
    public boolean isValidConnection(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        AnchorType targetType = anchor.getType();
        // Same-type pairs are valid, except BASELINE to BASELINE, which needs both owners to have
        // a baseline.
        if (targetType == this.type) {
            return (this.type != AnchorType.BASELINE
                    || (anchor.getOwner().hasBaseline() && getOwner().hasBaseline()));
        }
        switch (this.type) {
            // CENTER accepts NONE or any of the four edges, but not BASELINE, CENTER_X or
            // CENTER_Y.
            case CENTER: {
                return targetType != AnchorType.BASELINE
                        && targetType != AnchorType.CENTER_X
                        && targetType != AnchorType.CENTER_Y;
            }
            // Horizontal edges pair only with horizontal edges, plus CENTER_X when the target's
            // owner is a GuidelineWidget; TOP and BOTTOM mirror this with CENTER_Y.
            case LEFT:
            case RIGHT: {
                boolean isCompatible = targetType == AnchorType.LEFT || targetType == AnchorType.RIGHT;
                if (anchor.getOwner() instanceof GuidelineWidget) {
                    return isCompatible || targetType == AnchorType.CENTER_X;
                }
                return isCompatible;
            }
            case TOP:
            case BOTTOM: {
                boolean isCompatible = targetType == AnchorType.TOP || targetType == AnchorType.BOTTOM;
                if (anchor.getOwner() instanceof GuidelineWidget) {
                    return isCompatible || targetType == AnchorType.CENTER_Y;
                }
                return isCompatible;
            }
            // Same-type pairs were handled above, so here BASELINE, CENTER_X, CENTER_Y and NONE
            // refuse every other type.
            case BASELINE: {
                return false;
            }
            case CENTER_X:
            case CENTER_Y:
            case NONE: {
                return false;
            }
            default: {
                // Every constant has a case above, so this is reached only if a constant is added
                // without one.
                throw new AssertionError(type.name());
            }
        }
    }

    @Override
    public String toString() {
        return owner.getDebugName() + ":" + type.toString();
    }

    /**
     * Only RELAXED is ever assigned within this class.
     */
    public enum ResolutionStrength {
        RELAXED, STRICT
    }
}
