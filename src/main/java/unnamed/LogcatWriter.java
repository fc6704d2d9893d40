/*
 * Turns character output into logcat debug lines under one tag: characters build up until a
 * newline, which emits the line without the newline, and flush or close emit any partial line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * Logcat writer
 */
@Deprecated
public class LogcatWriter extends Writer {
    private final String tag;
    private StringBuilder buffer = new StringBuilder(128);

    public LogcatWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] charArr, int offset, int len) {
        // Writing "a\nb" logs "a" at once and holds "b" until the next newline or flush.
        for (int i = 0; i < len; i++) {
            char c = charArr[offset + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }

    }

    private void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }
}
