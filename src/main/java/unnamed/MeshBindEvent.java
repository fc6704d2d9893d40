/*
 * Holds a mesh-bind message tip as a message id and a pairing type. Both are fixed at construction
 * and only read afterwards.
 */
package unnamed;

/**
 * A device's request to be bound into the home's mesh, as a message tip: the message's id and
 * the pairing type it belongs to (the ActivatorType values).
 */
public class MeshBindEvent {
    private final String messageId;
    private final int type;

    public MeshBindEvent(String messageId, int type) {
        this.messageId = messageId;
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getType() {
        return type;
    }
}
