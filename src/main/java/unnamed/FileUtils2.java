/*
 * Offers static helpers that move whole files between disk and memory: byte arrays and bitmaps are
 * written through a FileOutputStream, text is read back in chunks and decoded as UTF-8, and files
 * or whole directory trees are deleted recursively. Every stream is opened inside a try block and
 * closed in finally through the shared close helper, which swallows close errors. IO failures are
 * printed and turned into false or null rather than thrown.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Whole-file reads and writes; failures give false or null.
 */
public final class FileUtils2 {
    /**
     * Private constructor: the class holds only static methods and is never instantiated.
     */
    private FileUtils2() {
    }

    /** Writes bytes to path, replacing the file; false when writing fails. */
    public static boolean writeBytes(byte[] bytes, String path) {
        OutputStream out = null;
        try {
            // Opening a FileOutputStream truncates an existing file, and fails with
            // FileNotFoundException, caught below, when the folder is missing or the path is a
            // directory.
            out = new FileOutputStream(path);
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /** Like writeBytes, creating the file's folder first. */
    public static boolean saveBytes(byte[] bytes, String path) {
        File folder = new File(path).getParentFile();
        // getParentFile is null for a bare name such as "a.jpg", which is then written relative to
        // the working directory.
        if (folder != null && !folder.exists()) {
            // The mkdirs result is not checked; if the folder still does not exist, opening the
            // stream in writeBytes fails and false comes back.
            folder.mkdirs();
        }
        return writeBytes(bytes, path);
    }

    /** Saves already encoded picture bytes; false when it fails. */
    public static boolean saveBitmap(byte[] bytes, String path) {
        // A null array returns false before any file is opened or truncated.
        return bytes != null && writeBytes(bytes, path);
    }

    /** Saves the bitmap as JPEG at full quality; false when it fails. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // The stream is opened, and an existing file truncated, before compress runs; the
            // result returned is compress's own success flag.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /** The file's text as UTF-8, or null when it cannot be read. */
    public static String readText(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            // Decoding once at the end rather than per chunk keeps a multi-byte UTF-8 character
            // that is split across two 4096-byte reads intact.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so only directories recurse; children go first
        // because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored; if a child stays, the parent's delete below fails and
                // false is returned.
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
