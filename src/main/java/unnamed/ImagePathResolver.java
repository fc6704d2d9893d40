/*
 * Resolves a file path in a fixed order. An existing expected path wins, then a file uri's path,
 * then the DATA column the content resolver gives for a content uri. Anything else falls back to
 * the expected path.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Finds the file behind a picture the camera or the album handed back: the expected path when the
 * file is there, else the uri's own path (file uri) or the media store's path (content uri).
 */
public class ImagePathResolver {

    public static String resolve(String path, Uri uri, Context context) {
        if (path != null && new File(path).exists()) {
            return path;
        }
        if (uri == null) {
            // With no uri there is nothing else to try, so the path comes back even when the file
            // is absent or the path is null.
            return path;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                // Only the first row is read; an empty cursor or a null DATA value falls through
                // to return path.
                if (cursor != null && cursor.moveToFirst()) {
                    String data = cursor.getString(0);
                    if (data != null) {
                        return data;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally, so the cursor is released on every branch, including the
                // early return.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return path;
    }
}
