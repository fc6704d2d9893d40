package unnamed;

import java.io.File;

/**
 * Reports whether an su binary is found in a fixed set of directories or in any PATH entry.
 */
public class RootDetector {

    private static final String[] SU_PATHS = {"/sbin/",
            "/system/bin/",
            "/system/bin/failsafe/",
            "/system/xbin/",
            "/system/sd/xbin/",
            "/data/local/",
            "/data/local/xbin/",
            "/data/local/bin/"};

    /**
     * Checks if the current device is rooted by searching for the presence of SU binary
     * in well-known locations or by checking if SU is accessible via PATH environment variable.
     *
     * @return true if the device appears to be rooted, false otherwise
     */
    public static boolean isRooted() {
        // Any Throwable thrown during the checks is logged and the result stays false, so a failed
        // check reads as "not rooted".
        boolean suSupported = false;
        try {
            // The short-circuit OR skips the PATH scan once a fixed directory has matched.
            suSupported = hasSuCommand("su") || checkPathForSu();
        } catch (Throwable t) {
            Logger.logDebugForced("Reverse", "error: " + t.toString());
        }
        return suSupported;
    }

    /**
     * Checks if the given binary is present in any of the well-known paths.
     *
     * @param command command to look for
     * @return true if the binary exists in one of the paths, otherwise false
     */
    private static boolean hasSuCommand(String command) {
        // Returns on the first directory that holds the file; only its existence is checked, not
        // whether it can be run.
        for (String path : SU_PATHS) {
            File file = new File(path, command);
            if (file.exists()) {
                Logger.logVerbose("Reverse", path + " su detected");
                return true;
            }
        }

        return false;
    }

    /**
     * Alternative way how to check if there is su binary in the system, by checking if it is on the PATH.
     *
     * @return true if 'su' binary is on the PATH, otherwise false
     */
    private static boolean checkPathForSu() {
        try {
            String path = System.getenv("PATH");
            if (path == null) return false;
            // Splitting "a::b" yields an empty entry, which File resolves as a relative path.
            String[] pathDirs = path.split(":");
            for (String pathDir : pathDirs) {
                File file = new File(pathDir, "su");
                if (file.exists()) {
                    Logger.logVerbose("Reverse", pathDir + " su detected");
                    return true;
                }
            }
        } catch (Throwable t) {
            Logger.logVerbose("Reverse", "checkPath failed: " + t);
        }

        return false;
    }

}
