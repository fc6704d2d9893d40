/*
 * An enum that stores one fixed int code per talk mode.
 */
package unnamed;

/**
 * Talk mode of a camera: one-way (push to talk, 1) or two-way (2), as the device reports it.
 */
public enum TalkMode {
    SINGLE(1),
    DOUBLE(2);

    /**
     * For example, DOUBLE.getTalkValue() gives 2, whereas ordinal() would give 1.
     */
    private final int talkValue;

    TalkMode(int talkValue) {
        this.talkValue = talkValue;
    }

    public int getTalkValue() {
        return talkValue;
    }
}
