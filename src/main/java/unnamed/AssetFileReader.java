/*
 * Reads a text file from the app's assets into a single string, decoding it as UTF-8.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetFileReader {

    /**
     * Lines are appended without their line breaks. On an IOException the stack trace is printed
     * and whatever was read so far is returned, which is an empty string if the asset could not be
     * opened.
     */
    public static String readAssetAsString(Context activity, String filePath) {
        StringBuilder buf = new StringBuilder();
        AssetManager assetManager = activity.getAssets();
        BufferedReader bf = null;
        try {
            InputStreamReader isReader = new InputStreamReader(assetManager.open(filePath), "utf-8");
            bf = new BufferedReader(isReader);
            String str;
            while ((str = bf.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
