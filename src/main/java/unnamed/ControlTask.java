/*
 * One static counter, shared by every task, hands out rising numbers. reset takes the next one as
 * both the origin and the send sequence. Before any reset, both read 0. After Integer.MAX_VALUE,
 * the counter wraps to negative values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The send-and-receive state of the command last sent to a device (kept per device in SandRMap):
 * the sequence number the command went out with and the one of its first try.
 */
public class ControlTask {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private int originSeq;
    private int sendSeq;

    /** A new command: it gets the next sequence number. */
    public void reset() {
        originSeq = SEQUENCE.incrementAndGet();
        sendSeq = originSeq;
    }

    public int getOriginSeq() {
        return originSeq;
    }

    public int getSendSeq() {
        return sendSeq;
    }
}
