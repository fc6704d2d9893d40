/*
 * Single callback reporting bytesRead of contentLength so far, with done flagging the final
 * report.
 */
package com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.download;

/**
 * Told how much of a download has been read.
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
