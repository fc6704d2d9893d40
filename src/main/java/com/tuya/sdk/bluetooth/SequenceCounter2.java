/*
 * Hands out increasing ints from an atomic counter; next gives 1 after construction or reset.
 */
package com.tuya.sdk.bluetooth;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter2 {
    public AtomicInteger counter = new AtomicInteger(0);

    public void reset() {
        this.counter.set(0);
    }

    public int next() {
        return this.counter.incrementAndGet();
    }
}
