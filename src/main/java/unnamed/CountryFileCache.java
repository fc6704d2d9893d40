/*
 * Stores and reads named text files in the context's cache directory; CountryUtils2 reads its
 * country list files through it. writeFile and readFile are static synchronized, so both lock on
 * the class and a read cannot interleave with a write. fileExists is not synchronized.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class CountryFileCache {
    public synchronized static void writeFile(Context context, String fileName, String contents) throws IOException {
        L.i("CountryFileCaches", "writeFile writeFile start");
        // The name is joined with '/' directly, so it should be a bare file name. An existing file
        // is overwritten, not appended to.
        String countryBeanPath = context.getCacheDir() + "/" + fileName;
        File file = new File(countryBeanPath);
        if (!file.exists()) {
            L.i("CountryFileCaches", "writeFile file not exist");
            file.createNewFile();
        }
        FileOutputStream fout = new FileOutputStream(file);
        // The writer uses the platform default charset, while readFile's FileReader decodes with
        // the same default.
        OutputStreamWriter  outputStreamWriter = new OutputStreamWriter(fout);
        outputStreamWriter.write(contents);
        outputStreamWriter.close();
        fout.close();
        L.i("CountryFileCaches", "writeFile finish");
    }


    public synchronized static String readFile(Context context, String fileName) throws IOException {
        L.i("CountryFileCaches", "writeFile readFile start");
        String result = "";

        String countryBeanPath = context.getCacheDir() + "/" + fileName;
        File file = new File(countryBeanPath);
        if (!file.exists()) {
            return result;
        }

        BufferedReader reader = new BufferedReader(new FileReader(file));
        int ch;
        // The file is read one character at a time, so line breaks are kept. A missing file yields
        // an empty string instead of an exception.
        while ((ch = reader.read()) != -1) {
            result += (char) ch;

        }
        L.i("CountryFileCaches", "readFile finish");
        return result;
    }


    public static boolean fileExists(Context context, String name) {
        String fileNamePath = context.getCacheDir() + "/" + name;
        File file = new File(fileNamePath);
        return file.exists();
    }
}
