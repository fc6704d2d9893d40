package com.tuya.smart.splash.util;

/**
 * Progress of a file download.
 */
public interface IDownLoaderListener {
    /**
     * The download is running; totalSize is its progress in percent.
     */
    void a(int totalSize);

    void a(int code, String errorMsg);

    /**
     * The download has finished.
     */
    void a();
}
