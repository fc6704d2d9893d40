/*
 * Formats a millisecond duration as a sign followed by day, hour, minute, second and millisecond
 * parts, such as +1h2m3s4ms, and prints it to a PrintWriter. formatDuration splits the value into
 * these parts. It can measure the result with unitLength to left-pad it to a field width, and it
 * writes each part through appendUnit into one shared static char buffer. printDuration holds a
 * lock while formatting and copying that buffer, and the other two print methods go through it.
 */
package unnamed;

import java.io.PrintWriter;

public final class TimeFormatter {

    /**
     * Guards buffer, which every format call writes and may replace.
     */
    private static final Object LOCK = new Object();

    /**
     * Starts at 24 chars and is replaced by a larger array when a field width longer than it is
     * requested.
     */
    private static char[] buffer = new char[24];

    // Writes one unit (digits followed by unitChar) at pos and returns the next free position.
    private static int appendUnit(char[] buf, int unit, char unitChar, int pos, boolean always, int zeroPadWidth) {
        // A zero unit is written only when always is set. Each digit is made by adding it to '0'
        // (48): unit 5 gives "5", with always and pad 2 it gives "05", and with pad 3 it gives
        // "005".
        if (always || unit > 0) {
            int start = pos;
            int skipHundreds = 1;
            if (always && zeroPadWidth >= 3) {
                skipHundreds = 0;
            }
            if (!(skipHundreds != 0 && unit <= 99)) {
                int h = unit / 100;
                buf[pos] = (char) (h + 48);
                pos++;
                unit -= h * 100;
            }
            if (!(always && zeroPadWidth >= 2) && unit <= 9) {
                // The pos check sends the value down the two-digit path once a hundreds digit has
                // been written. For 105, "1" is written first, then the remaining 5 comes out as
                // "05", giving "105".
                if (!(pos != start)) {
                    buf[pos] = (char) (unit + 48);
                    int next = pos + 1;
                    buf[next] = unitChar;
                    return next + 1;
                }
            }
            int tens = unit / 10;
            buf[pos] = (char) (tens + 48);
            pos++;
            unit -= tens * 10;
            buf[pos] = (char) (unit + 48);
            int next = pos + 1;
            buf[next] = unitChar;
            return next + 1;
        }
        return pos;
    }

    // Formats the duration into buffer as e.g. "+1d2h3m4s5ms", left-padded to fieldLen, and returns its length.
    private static int formatDuration(long duration, int fieldLen) {
        char[] buf = buffer;
        if (buffer.length < fieldLen) {
            char[] grown = new char[fieldLen];
            buf = grown;
            buffer = grown;
        }
        int index = 0;
        // Zero prints just "0" after fieldLen-1 leading spaces; with fieldLen 0 the loop never
        // runs.
        if (duration == 0) {
            int remaining = fieldLen - 1;
            while (remaining > 0) {
                buf[index] = ' ';
                index++;
                remaining--;
            }
            buf[index] = '0';
            return index + 1;
        }
        // 43 and 45 are the chars '+' and '-'.
        int sign = duration > 0 ? 43 : 45;
        long absDuration = duration;
        if (duration <= 0) {
            absDuration = -duration;
        }
        long millis = absDuration;
        int days = 0;
        int hours = 0;
        int minutes = 0;
        int ms = (int) (millis % 1000);
        int secs = (int) Math.floor(millis / 1000);
        // Each split needs strictly more than one whole unit: 60000 ms stays as 60 seconds and
        // prints as +60s0ms.
        if (secs > 86400) {
            days = secs / 86400;
            secs -= 86400 * days;
        }
        if (secs > 3600) {
            hours = secs / 3600;
            secs -= hours * 3600;
        }
        if (secs > 60) {
            minutes = secs / 60;
            secs -= minutes * 60;
        }
        if (fieldLen != 0) {
            int threshold = unitLength(days, 1, false, 0);
            int dayPad = 0;
            threshold += unitLength(hours, 1, threshold > 0, 2);
            threshold += unitLength(minutes, 1, threshold > 0, 2);
            threshold += unitLength(secs, 1, threshold > 0, 2);
            if (threshold > 0) {
                dayPad = 3;
            }
            // requiredLen counts every part plus one for the sign, using the same always and pad
            // choices as the appendUnit calls below. For 3723004 ms with fieldLen 16, the parts
            // measure hours 2, minutes 3, seconds 3, ms 5 and sign 1, which is 14, so two spaces
            // go before "+1h02m03s004ms".
            int requiredLen = threshold + unitLength(ms, 2, true, dayPad) + 1;
            while (requiredLen < fieldLen) {
                buf[index] = ' ';
                index++;
                requiredLen++;
            }
        }
        buf[index] = (char) sign;
        int start = index + 1;
        int pos = start;
        boolean zero = fieldLen != 0;
        pos = appendUnit(buf, days, 'd', pos, false, 0);
        // Every unit after the first one written is output even when it is zero: 7200001 ms gives
        // +2h0m0s1ms.
        pos = appendUnit(buf, hours, 'h', pos, pos != start, zero ? 2 : 0);
        pos = appendUnit(buf, minutes, 'm', pos, pos != start, zero ? 2 : 0);
        pos = appendUnit(buf, secs, 's', pos, pos != start, zero ? 2 : 0);
        pos = appendUnit(buf, ms, 'm', pos, true, (!zero || pos == start) ? 0 : 3);
        int end = pos + 1;
        buf[pos] = 's';
        return end;
    }

    public static void printDuration(long duration, PrintWriter pw, int fieldLen) {
        synchronized (LOCK) {
            int len = formatDuration(duration, fieldLen);
            // The String copy is made while the lock is held, before another call can overwrite or
            // replace buffer.
            pw.print(new String(buffer, 0, len));
        }
    }

    public static void printDurationDefault(long duration, PrintWriter pw) {
        printDuration(duration, pw, 0);
    }

    public static void printElapsed(long duration, long sinceDuration, PrintWriter pw) {
        // A zero duration prints "--" whatever sinceDuration is. Otherwise the difference is
        // printed, so 5000 and 2000 give +3s0ms.
        if (duration == 0) {
            pw.print("--");
        } else {
            printDuration(duration - sinceDuration, pw, 0);
        }
    }

    // Number of characters appendUnit will write for the given value.
    private static int unitLength(int val, int digitLen, boolean always, int fieldLen) {
        // digitLen is the suffix length, 1 for d, h, m and s and 2 for ms, and the digit count is
        // added to it using the same tests as appendUnit. For example, unitLength(4, 2, true, 3)
        // is 5, matching "004ms".
        int start = digitLen;
        if (val > 99 || (always && fieldLen >= 3)) {
            return start + 3;
        }
        if (val > 9 || (always && fieldLen >= 2)) {
            return start + 2;
        }
        if (always || val > 0) {
            return start + 1;
        }
        return 0;
    }
}
