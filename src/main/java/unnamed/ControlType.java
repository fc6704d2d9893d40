package unnamed;

/** Kinds of local (LAN) control frames. */
public enum ControlType {
    /** dps and devId only. */
    CONTROL,
    /** dps with the node (cid), mode and mbid of a sub-device. */
    CONTROL_NEW
}
