/*
 * Unchecked exception for an operation that was ended on purpose, with a default message when none
 * is given.
 */
package unnamed;

/**
 * 主动结束异常
 */
public class CanceledException extends java.lang.RuntimeException {
    public CanceledException() {
        this(null);
    }

    public CanceledException(String detailMessage) {
        super(detailMessage == null ? "The operation has been canceled." : detailMessage);
    }
}
