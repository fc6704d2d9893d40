/*
 * The callbacks a downloader makes while a file loads: progress updates, then either an error with
 * a code and message, or finish.
 */
package com.tuya.smart.splash.util;

/**
 * Progress of a file download.
 */
public interface IDownLoaderListener {
    /**
     * The download is running; totalSize is its progress in percent.
     */
    void onDownloading(int totalSize);

    void onDownloadError(int code, String errorMsg);

    /**
     * The download has finished.
     */
    void onDownloadFinish();
}
