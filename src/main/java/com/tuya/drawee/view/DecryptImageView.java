/*
 * Decrypts an image off the main thread and shows the result through the normal URI path.
 * setEncryptedImageURI records the requested path, then reads and decrypts it on one shared
 * background thread into a cache file. It posts back to the main thread, where the file is shown
 * only if the path is still current. A plain setImageURI call clears the path, so a late
 * decryption cannot replace that image.
 */
package com.tuya.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.FileCrypto;

/**
 * An image view that also shows encrypted images (the camera's pictures): the file is read from
 * its path or url, decrypted with the key into the cache, and shown from there.
 */
public class DecryptImageView extends SimpleDraweeView {

    /**
     * One thread serves all instances, so decryptions run one at a time in the order they are
     * requested.
     */
    private static final ExecutorService DECRYPT_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The path being shown; a decryption finishing for an older path is dropped. */
    private volatile String currentPath;

    public DecryptImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public DecryptImageView(Context context) {
        super(context);
    }

    public DecryptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecryptImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Clearing first means any decryption still in flight is dropped when it finishes.
        currentPath = null;
        super.setImageURI(uri, callerContext);
    }

    /**
     * a only delegates to setEncryptedImageURI.
     */
    public void a(String path, byte[] key) {
        setEncryptedImageURI(path, key);
    }

    public void setEncryptedImageURI(final String path, final byte[] key) {
        // Set before the null check, so even a rejected request stops an older pending decryption
        // for a different path from showing.
        currentPath = path;
        if (path == null || key == null) {
            return;
        }
        // The cache name is the hex of path.hashCode(), so the same path always reuses one file,
        // and paths with equal hash codes share a file.
        final File out = new File(getContext().getCacheDir(), "decrypt_image/" + Integer.toHexString(path.hashCode()));
        DECRYPT_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File result = null;
                try {
                    InputStream in = path.startsWith("http") ? new URL(path).openStream()
                            : new FileInputStream(path.startsWith("file://") ? path.substring(7) : path);
                    result = FileCrypto.decryptToFile(new String(key), in, out);
                } catch (Exception e) {
                    // On any failure, result stays null, nothing new is shown and the previous
                    // image remains.
                    e.printStackTrace();
                }
                final File decrypted = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both a failed decryption and a path replaced in the meantime leave the
                        // view untouched.
                        if (decrypted != null && path.equals(currentPath)) {
                            // Calls the superclass directly so that this class's override does not
                            // clear currentPath.
                            DecryptImageView.super.setImageURI(Uri.fromFile(decrypted), null);
                        }
                    }
                });
            }
        });
    }
}
