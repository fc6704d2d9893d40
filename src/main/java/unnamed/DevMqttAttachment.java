/*
 * Holds the two sequence numbers copied once from a ControlTask, for attaching to an outgoing
 * device message.
 */
package unnamed;

/** The sequence numbers a device message carries (from the command's ControlTask). */
public class DevMqttAttachment {
    private final int originSeq;
    private final int sendSeq;

    public DevMqttAttachment(ControlTask task) {
        // A null task yields 0 for both sequences rather than failing.
        this.originSeq = task == null ? 0 : task.getOriginSeq();
        this.sendSeq = task == null ? 0 : task.getSendSeq();
    }

    public int getOriginSeq() {
        return originSeq;
    }

    public int getSendSeq() {
        return sendSeq;
    }
}
