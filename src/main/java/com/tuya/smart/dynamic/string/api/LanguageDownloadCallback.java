/*
 * Receives the download's success flag and answers with a boolean of its own.
 */
package com.tuya.smart.dynamic.string.api;

/** Told whether a debug strings file was downloaded and stored. */
public interface LanguageDownloadCallback {
    boolean onDownloaded(boolean success);
}
