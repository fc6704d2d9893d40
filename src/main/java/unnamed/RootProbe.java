/*
 * Runs "which su" as a child process and reports root when it prints a non-blank first line.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The slower root check, run off the main thread: asks the shell where su is and treats any
 * answer as root. A failed run reads as not rooted.
 */
public class RootProbe {

    public static boolean probe() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // readLine blocks until output arrives or the stream ends, which is why the probe
            // stays off the main thread.
            String line = reader.readLine();
            return line != null && !line.trim().isEmpty();
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) {
                // Runs on every path, so the child process is ended even when reading fails.
                process.destroy();
            }
        }
    }
}
