package unnamed;

/**
 * Device activation state enum
 * Defines activation states with type codes
 */
public enum ActivationState {
    UNACTIVE(0),
    ACTIVING(1),
    ACTIVED(2);

    public int type;

    ActivationState(int type) {
        this.type = type;
    }

    /**
     * Convert integer to ActivationState enum
     *
     * @param i Activation type code
     * @return ActivationState enum or null
     */
    public static ActivationState to(int i) {
        // Returns null for a code other than 0, 1 or 2.
        for (ActivationState state : ActivationState.values()) {
            if (state.type == i) {
                return state;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    /**
     * The type code is mutable and shared by every user of the constant, so changing it changes
     * what to() matches.
     */
    public void setType(int type) {
        this.type = type;
    }
}
