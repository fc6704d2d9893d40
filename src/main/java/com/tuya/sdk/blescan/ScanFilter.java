/*
 * Predicate over scanned beans; TuyaBleScanner reports a bean only when filter returns true.
 */
package com.tuya.sdk.blescan;

/**
 * Decides which advertisements a scan request reports.
 */
public interface ScanFilter {
    boolean filter(ScanLeBean bean);

    boolean filterOnly(ScanLeBean bean);
}
