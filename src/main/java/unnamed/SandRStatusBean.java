/*
 * Plain mutable flags with no checks between them; both start false, and reset returns them there
 * before a new command.
 */
package unnamed;

/** Send-and-receive state of the last command to a device: sent, and answered. */
public class SandRStatusBean {
    private boolean sent;
    private boolean answered;

    public void reset() {
        sent = false;
        answered = false;
    }

    public boolean isSent() { return sent; }
    public void setSent(boolean sent) { this.sent = sent; }
    public boolean isAnswered() { return answered; }
    public void setAnswered(boolean answered) { this.answered = answered; }
}
