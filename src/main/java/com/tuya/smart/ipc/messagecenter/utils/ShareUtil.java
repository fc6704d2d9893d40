package com.tuya.smart.ipc.messagecenter.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.CameraFileHelper;

/**
 * Shares a message's file (from the download folder) with another app; a file not yet there is
 * first cached by the caller, and shared once the caller reports it cached.
 */
public class ShareUtil {

    /** Puts the file into the download folder, then calls {@link Cached#onCached()}. */
    public interface Cacher {
        void cache(Cached cached);
    }

    public interface Cached {
        void onCached();
    }

    public static void shareFile(final Context context, String fileName, Cacher cacher, final boolean image) {
        final File file = new File(CameraFileHelper.getDownloadDir(), fileName);
        if (file.exists()) {
            share(context, file, image);
            return;
        }
        cacher.cache(new Cached() {
            @Override
            public void onCached() {
                share(context, file, image);
            }
        });
    }

    private static void share(Context context, File file, boolean image) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(image ? "image/*" : "video/*");
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
