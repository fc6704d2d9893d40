/*
 * Reports device RAM and data-partition storage as readable strings. getMemInfo parses the
 * kernel's /proc/meminfo text. getMemSummary builds a similar string from StatFs block counts,
 * through the two kB getters, dividing their results down to gigabytes.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceMemoryUtil {
    public static String getMemInfo(){
        String result = "";
        String memTotal = "0";
        String memAvailable = "0";

        File memInfoFile = new File("/proc/meminfo");
        try {
            FileReader fileReader = new FileReader(memInfoFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("MemTotal:")) {
                    // Keeps everything after the colon, for example "   3895868 kB"; the spaces
                    // and unit are stripped further down.
                    memTotal = line.substring((line.indexOf(":") + 1));
                }
                if (line.contains("MemAvailable:")) {
                    memAvailable = line.substring((line.indexOf(":") + 1));
                    // Stops reading at MemAvailable; in /proc/meminfo the MemTotal line comes
                    // before it.
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            memAvailable = memAvailable.replace(" ", "").toLowerCase();
            memAvailable = memAvailable.replace("kb", "");
            // Spaces and the kb unit are removed before parsing, then kB becomes GB: "3895868kb"
            // gives 3895868 / 1024 / 1024 ≈ 3.72.
            float availble = Float.parseFloat(memAvailable) / 1024 / 1024;
            String sAvailable = "Available:" + availble;

            memTotal = memTotal.replace(" ", "").toLowerCase();
            memTotal = memTotal.replace("kb", "");
            float total = Float.parseFloat(memTotal) / 1024 / 1024;
            result =  sAvailable + "/Total:" + total + "GB";
        } catch (Exception e) {

        }
        // If either value fails to parse, the result stays the empty string. If the file can't be
        // read, both values stay "0" and the result is "Available:0.0/Total:0.0GB".
        return result;
    }

    public static String getMemSummary() {
        // Each kB figure is divided twice by 1024 as a float, so fractions of a gigabyte are kept.
        return "Available:" + (getAvailableStorageKb() / 1024f / 1024f) + "/Total:" + (getTotalStorageKb() / 1024f / 1024f) + " GB";
    }

    public static long getTotalStorageKb(){
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // The int block size is widened to long before the multiply, so bytes are counted in long
        // arithmetic, then divided down to kB.
        return totalBlocks * blockSize / 1024;
    }

    public static long getAvailableStorageKb(){
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize / 1024;
    }
}
