/*
 * Runs a content provider query that can be cancelled, on platform versions both with and without
 * cancellation support. On API 16 and later it passes the framework signal wrapped by the androidx
 * CancellationSignal. It also converts a framework OperationCanceledException into
 * CanceledException. On earlier versions it only checks for cancellation before querying.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.OperationCanceledException;

import androidx.core.os.CancellationSignal;

public final class ContentResolverCompat {

    public static Cursor query(ContentResolver contentResolver, Uri uri,
            String[] projection, String selection, String[] selectionArgs, String sortOrder,
            CancellationSignal cancellationSignal) {
        // The query overload that takes a cancellation signal exists from API 16, so older devices
        // take the else branch.
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder,
                        (android.os.CancellationSignal) (cancellationSignal != null
                                ? cancellationSignal.getCancellationSignalObject() : null));
            } catch (Exception e) {
                // Only cancellation is translated; any other exception is rethrown unchanged.
                if (e instanceof OperationCanceledException) {
                    throw new CanceledException();
                }
                throw e;
            }
        } else {
            if (cancellationSignal != null) {
                // Cancellation is checked once before the query starts, so on these versions a
                // cancel during the query does not stop it.
                cancellationSignal.throwIfCanceled();
            }
            return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }
}
