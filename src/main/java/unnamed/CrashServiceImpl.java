/*
 * Writes each Java crash report to logcat at error level. It then appends one line to the file:
 * milliseconds since the epoch, a tab and the message. Append mode keeps earlier reports. A write
 * failure is only logged, and a failure while closing is ignored.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tuya.smart.crashcaught.report.api.TuyaCrashService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The program's crash service: each report goes to the log and is appended, with its time, to
 * crash.log in the app's files directory.
 */
public class CrashServiceImpl extends TuyaCrashService {
    private static final String TAG = "CrashService";

    @Override
    public void reportJavaCrash(Context context, String message) {
        Log.e(TAG, "java crash: " + message);
        File file = new File(context.getFilesDir(), "crash.log");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(System.currentTimeMillis() + "\t" + message + "\n");
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
