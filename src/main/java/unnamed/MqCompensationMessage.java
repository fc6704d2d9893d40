/*
 * Mutable bean for a resent push message: its id, content and timestamp, plus the protocol number
 * it arrives under. Fields start as null or 0, and the setters store whatever they are given
 * without checks.
 */
package unnamed;

/**
 * A push message the cloud sends again over the device channel (protocol PROTOCOL) for a phone
 * that may have missed it.
 */
public class MqCompensationMessage {
    public static final int PROTOCOL = 22;

    private String messageId;
    private String content;
    private long timestamp;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
