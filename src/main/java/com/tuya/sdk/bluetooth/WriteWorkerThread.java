/*
 * Runs Bluetooth writes one at a time on a single thread. Callers queue XRequest objects through
 * addRequest; run takes each one, stamps it with the next sequence number, writes its packets
 * through the BleWriteHandler and reports success or failure on the request. After each packet
 * write the thread waits up to eight seconds, and the packet counts as sent only if
 * interruptWrite(true) arrives from another thread during that wait. A BLOCK level admits only
 * BLOCK requests until resetSequence or setLevel changes it.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.exception.BleConnectionException;
import com.tuya.sdk.ble.core.exception.BleLevelException;
import com.tuya.sdk.ble.core.exception.BleWriteException;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class WriteWorkerThread extends Thread {

    public static final String LOG_TAG = "tyble_WorkerThread";
    public final static long WRITE_DELAY_MS = TimeUnit.SECONDS.toMillis(8);
    /**
     * Holds at most 40 pending requests. addRequest uses offer, so a full queue fails the request
     * instead of blocking.
     */
    public final BlockingQueue<XRequest> requestQueue = new ArrayBlockingQueue<>(40);
    public boolean running = true;
    public boolean interruptRequested = false;
    public boolean writing = false;
    public XRequest currentRequest;
    public SequenceCounter sequenceCounter = new SequenceCounter();
    public BleWriteHandler callback;
    public XRequest.Level level = XRequest.Level.NORMAL;

    public WriteWorkerThread(BleWriteHandler callback) {
        super("write_worker");
        this.callback = callback;
    }

    // returns true only when the wait after a write was interrupted with a success flag
    private boolean writeChunk(byte[] chunk) {
        // If the handler returns false, the wait is skipped and false comes back, failing the
        // request at once. If it returns true and no interrupt arrives within WRITE_DELAY_MS,
        // false is also returned.
        writing = true;
        try {
            if (currentRequest.isAlternateWrite()) {
                if (callback.writeAlternate(currentRequest.getService(), currentRequest.getCharacteristic(), chunk)) {
                    Thread.sleep(WRITE_DELAY_MS);
                }
            } else {
                if (callback.write(currentRequest.getService(), currentRequest.getCharacteristic(), chunk)) {
                    Thread.sleep(WRITE_DELAY_MS);
                }
            }
        } catch (InterruptedException e) {
            writing = false;
            return interruptRequested;
        }

        writing = false;
        return false;
    }

    public void stopWorker() {
        running = false;
        interrupt();
    }

    /**
     * The next request taken after this gets sequence 1.
     */
    public void resetSequence() {
        sequenceCounter.reset();
        setLevel(XRequest.Level.NORMAL);
    }

    @Override
    public void run() {
        while (running) {
            try {
                // Cleared before blocking, so an interrupted take does not report failure on the
                // previous, already finished request.
                currentRequest = null;
                currentRequest = requestQueue.take();
                L.d(LOG_TAG, "run: request = " + currentRequest);

                currentRequest.setSequence(sequenceCounter.next());
                callback.onWriteStart();

                byte[][] writer = currentRequest.getPackets();
                boolean exception = false;
                for (int i = 0; i < writer.length; i++) {
                    if (running) {
                        exception = !writeChunk(writer[i]);
                        if (exception) {
                            break;
                        }
                    } else {
                        // A stopWorker between packets fails the request with a BleWriteException.
                        exception = true;
                        break;
                    }
                }

                if (exception) {
                    throw new BleWriteException("ble write failure assume ble connection break");
                }

                currentRequest.onSuccess();

                currentRequest = null;
            } catch (BleWriteException e) {
                L.e(LOG_TAG, "run: " + e.getMessage());
                if (null != currentRequest) {
                    currentRequest.onFailure(e);
                }
            } catch (Exception e) {
                L.e(LOG_TAG, "run2: " + e.getMessage());
                if (null != currentRequest) {
                    currentRequest.onFailure(e);
                }
                BleConnectionException connException = new BleConnectionException("ble connection break");
                while ((currentRequest = requestQueue.poll()) != null) {
                    currentRequest.onFailure(connException);
                }
            }
        }
    }

    /**
     * Acts only while a chunk is in its wait. An argument of true marks the pending packet as
     * delivered, and false marks it as failed.
     */
    public void interruptWrite(boolean interrupt) {
        if (writing) {
            interruptRequested = interrupt;
            interrupt();
        }
    }

    public void setLevel(XRequest.Level level) {
        this.level = level;
    }

    public boolean addRequest(XRequest request) {
        L.i(LOG_TAG, "addRequest: request=  " + request);
        boolean result = false;
        // While the worker level is BLOCK, only BLOCK-level requests are queued; all others fail
        // at once with BleLevelException.
        if (level != XRequest.Level.BLOCK || request.getLevel() == XRequest.Level.BLOCK) {
            if (requestQueue.offer(request)) {
                return true;
            }
            request.onFailure(new BleWriteException("request queue is full"));
            L.e(LOG_TAG, "addRequest: request queue is full " + request);
            return result;
        } else {
            request.onFailure(new BleLevelException("request are not allowed to execute"));
            L.e(LOG_TAG, "addRequest: request are not allowed " + request);
            return result;
        }
    }

    public XRequest getCurrentRequest() {
        return currentRequest;
    }

}
