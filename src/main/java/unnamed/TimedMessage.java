package unnamed;

/**
 * Timed message
 * Contains timestamp and message content
 */
public class TimedMessage {
    /**
     * All fields are final; the message may be null.
     */
    private final long timestamp;
    private final String message;
    private final boolean enabled;

    /**
     * Constructor for TimedMessage
     *
     * @param timestamp Message timestamp
     * @param message Message content
     * @param enabled Whether message is enabled
     */
    public TimedMessage(long timestamp, String message, boolean enabled) {
        // enabled is the third constructor argument and is exposed through isEnabled.
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
