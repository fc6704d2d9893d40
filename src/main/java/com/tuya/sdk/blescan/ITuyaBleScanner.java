/*
 * Scanner contract: adding a request starts serving it, and removing it cancels it.
 */
package com.tuya.sdk.blescan;

public interface ITuyaBleScanner {
    void addScanRequest(ScanRequest request);

    void removeScanRequest(ScanRequest request);
}
