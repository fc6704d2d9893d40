/*
 * Each constant carries an int frame type code, read through getType; ENABLE_WIFI's is 0x22,
 * decimal 34.
 */
package unnamed;

/** Kinds of gateway (hardware) frames; a listener for one kind gets that kind's responses. */
public enum HgwBean {
    /** Opens (time > 0) or closes the gateway's window for new sub-devices. */
    ENABLE_WIFI(0x22);

    private final int type;

    HgwBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
