/*
 * Hands out sequence numbers 1, 2, 3 and so on; reset makes the next number 1 again.
 */
package com.tuya.sdk.bluetooth;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    public AtomicInteger counter = new AtomicInteger(0);

    public int next() {
        return counter.incrementAndGet();
    }

    public void reset() {
        counter.set(0);
    }
}
