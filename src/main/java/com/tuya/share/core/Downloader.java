/*
 * Downloads a URL on a new background thread into a cache file, then posts the outcome to the main
 * looper, so callbacks run on the UI thread. The file name comes from the URL's hash, so
 * downloading the same URL again overwrites the earlier file.
 */
package com.tuya.share.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a remote image into the cache folder before it is shared; the answer comes on the
 * main thread.
 */
public final class Downloader {

    public interface ResultCallback {
        /** Saved to filepath. */
        void onSuccess(String filepath);

        /** Download failed. */
        void onFailure();
    }

    private Downloader() {
    }

    public static void download(final Context context, final String url, final ResultCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name is "share_" plus the URL's String.hashCode in hex, up to eight digits;
                // two different URLs with the same hash share one file.
                File file = new File(context.getCacheDir(), "share_" + Integer.toHexString(url.hashCode()));
                boolean ok = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Any response code other than 200 leaves ok false and skips reading the body.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // try-with-resources closes both streams before ok is set, so a failure
                        // while writing or closing reaches the catch with ok still false.
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        ok = true;
                    }
                } catch (Exception e) {
                    // Any exception, including a malformed URL or an I/O error mid-copy, ends in
                    // onFailure.
                    ok = false;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Copied into a final local so that the posted Runnable can read it.
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // callback is not null-checked here, so it must be non-null.
                        if (success) {
                            callback.onSuccess(file.getAbsolutePath());
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
