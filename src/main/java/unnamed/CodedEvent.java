package unnamed;

/**
 * Coded event
 * Contains timestamp, optional message, and event code
 */
public class CodedEvent {
    /**
     * All fields are final; code is a primitive, so it is always present.
     */
    private final long timestamp;
    private final String message;
    private final int code;

    /**
     * Constructor for CodedEvent with message
     *
     * @param timestamp Event timestamp
     * @param message Optional event message
     * @param code Event code
     */
    public CodedEvent(long timestamp, String message, int code) {
        this.timestamp = timestamp;
        this.code = code;
        this.message = message;
    }

    /**
     * Constructor for CodedEvent without message
     *
     * @param timestamp Event timestamp
     * @param code Event code
     */
    public CodedEvent(long timestamp, int code) {
        // The two-argument form leaves the message null, so getMessage callers must handle null.
        this(timestamp, null, code);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
