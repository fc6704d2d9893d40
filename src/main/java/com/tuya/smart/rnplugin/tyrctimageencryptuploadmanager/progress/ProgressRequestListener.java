/*
 * Single callback reporting bytesWritten of contentLength so far, with done flagging the final
 * report.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.progress;

/**
 * Told how much of an upload body has been written.
 */
public interface ProgressRequestListener {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
